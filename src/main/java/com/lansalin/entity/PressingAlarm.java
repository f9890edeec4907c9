/*
 * A null-type node that only changes its icons and inherits the power toggle.
 */
package com.lansalin.entity;

import com.lansalin.R;

public class PressingAlarm extends NullTypeNode {

	public PressingAlarm(){
		setNormalIcon(R.drawable.pressing_alarm);
		setActiveIcon(R.drawable.pressing_alarm);
	}
}
