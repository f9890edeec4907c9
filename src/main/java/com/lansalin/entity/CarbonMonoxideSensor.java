/*
 * A security device whose constructor only sets its normal and active icons.
 */
package com.lansalin.entity;

import com.lansalin.R;

public class CarbonMonoxideSensor extends SecurityDevice{

	public CarbonMonoxideSensor(){
		setNormalIcon(R.drawable.smoke_detectors);
		setActiveIcon(R.drawable.smoke_detectors_2);
	}
}
