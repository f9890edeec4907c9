/*
 * A null-type node that only sets its icons and inherits the power toggle.
 */
package com.lansalin.entity;

import com.lansalin.R;

public class SoundRayAlarm extends NullTypeNode{

	public SoundRayAlarm(){
		setNormalIcon(R.drawable.sound_ray_alarm1);
		setActiveIcon(R.drawable.sound_ray_alarm2);
	}
	
}
