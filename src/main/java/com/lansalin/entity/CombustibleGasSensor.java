/*
 * A security device whose constructor sets its normal and active icons; all behavior is inherited.
 */
package com.lansalin.entity;

import com.lansalin.R;

public class CombustibleGasSensor extends SecurityDevice {
	public CombustibleGasSensor(){
		setNormalIcon(R.drawable.combustible_gas_detector);
		setActiveIcon(R.drawable.combustible_gas_detector_2);
	}
}
