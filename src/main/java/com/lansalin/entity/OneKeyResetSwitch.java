/*
 * A type 1 node that toggles on each selection: it flips powerState locally, then sends the new
 * value to the host.
 */
package com.lansalin.entity;

import android.content.Context;

import com.lansalin.R;

import java.io.UnsupportedEncodingException;

public class OneKeyResetSwitch extends Node{
	public OneKeyResetSwitch(){
		setNormalIcon(R.drawable.door_lock);
		setActiveIcon(R.drawable.door_lock);
		this.nodeType = 1;
	}
	
	@Override
	public final void onSelected(final Context context,HostManager hostManager, final int screenWidth) {
		super.onSelected(context, hostManager, screenWidth);
		if (isOn()) {
			setPowerState(0);
			// A failed send is only printed, and the local flip is not undone.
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
