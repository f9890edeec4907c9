/*
 * A sensor that keeps base type 21, shows one icon in both states and toggles power on selection.
 * After the base toast check it flips powerState between 0 and 1 locally, then sends the new value
 * to the host, printing and ignoring any RuntimeException.
 */
package com.lansalin.entity;

import android.content.Context;

import com.lansalin.R;

import java.io.UnsupportedEncodingException;

public class NullTypeNode extends Sensor {
	protected NullTypeNode node = this;
	public NullTypeNode(){
		setNormalIcon(R.drawable.yellow1);
		setActiveIcon(R.drawable.yellow1);
	}

	@Override
	public void onSelected(final Context context,HostManager hostManager, final int screenWidth) {
		super.onSelected(context, hostManager, screenWidth);
		if (isOn()) {
			setPowerState(0);
			try {
				hostManager.setNodeStatus(getAddress(),0);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		} else {
			setPowerState(1);
			try {
				hostManager.setNodeStatus(getAddress(),1);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}
}
