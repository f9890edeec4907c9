/*
 * A type 3 node that toggles on each selection: it flips powerState locally, then sends the new
 * value to the host.
 */
package com.lansalin.entity;

import android.content.Context;

import com.lansalin.R;

import java.io.UnsupportedEncodingException;

public class Socket extends Node {
	public Socket(){
		setNormalIcon(R.drawable.activity_socket2);
		setActiveIcon(R.drawable.activity_socket1);
		nodeType = 3;
	}
	

	@Override
	public final void onSelected(final Context context, HostManager hostManager, final int screenWidth) {
		super.onSelected(context, hostManager, screenWidth);
		if (isOn()) {
			setPowerState(0);
			// A RuntimeException from the send is printed and ignored, so the local flip stays.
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
