/*
 * A security device whose constructor only sets its two icons.
 */
package com.lansalin.entity;

import com.lansalin.R;

public class IRSensor extends SecurityDevice{

	public IRSensor(){
		setNormalIcon(R.drawable.irc_consor1);
		setActiveIcon(R.drawable.irc_consor2);
	}
}
