/*
 * A type 1 node that toggles power on each selection: it flips powerState between 0 and 1 locally,
 * then sends the new value for its address to the host.
 */
package com.lansalin.entity;

import android.content.Context;

import com.lansalin.R;

import java.io.UnsupportedEncodingException;

public class IRC_node extends Node{

	public IRC_node(){
		setNormalIcon(R.drawable.irc_forwarder2);
		setActiveIcon(R.drawable.irc_forwarder2);
		nodeType = 1;
	}
	

	@Override
	public final void onSelected(final Context context, HostManager hostManager, final int screenWidth) {
		super.onSelected(context, hostManager, screenWidth);
		if (isOn()) {
			setPowerState(0);
			// A RuntimeException from the send is printed and swallowed, and the local flip stays
			// in place.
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
