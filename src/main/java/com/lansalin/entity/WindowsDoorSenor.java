/*
 * A security device whose constructor only sets its two icons.
 */
package com.lansalin.entity;

import com.lansalin.R;

public class WindowsDoorSenor extends SecurityDevice {

	public WindowsDoorSenor(){
		setNormalIcon(R.drawable.doors_windows_broken);
		setActiveIcon(R.drawable.doors_windows_broken_2);
	}
}
