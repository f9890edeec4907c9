/*
 * A security device whose constructor only sets its normal and active icons.
 */
package com.lansalin.entity;

import com.lansalin.R;

public class GoodMovementSensor extends SecurityDevice{

	public GoodMovementSensor(){
		setNormalIcon(R.drawable.valuables_mobile);
		setActiveIcon(R.drawable.valuables_mobile_2);
	}
}
