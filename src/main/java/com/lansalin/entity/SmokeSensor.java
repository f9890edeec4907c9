/*
 * A security device whose constructor only sets its two icons.
 */
package com.lansalin.entity;

import com.lansalin.R;

public class SmokeSensor extends SecurityDevice {
	public SmokeSensor(){
		setNormalIcon(R.drawable.smoke_detectors);
		setActiveIcon(R.drawable.smoke_detectors_2);
	}
}
