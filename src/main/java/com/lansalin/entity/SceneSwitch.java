/*
 * A type 2 node that, on each selection, sends 1 to the host for its address without touching its
 * local powerState. Any RuntimeException is printed and swallowed.
 */
package com.lansalin.entity;

import android.content.Context;

import com.lansalin.R;

import java.io.UnsupportedEncodingException;

public class SceneSwitch extends Node{
	
	public SceneSwitch(){
		setNormalIcon(R.drawable.sceneswitch_constor1);
        setActiveIcon(R.drawable.sceneswitch_constor2);
        nodeType = 2;
	}
	

	@Override
	public final void onSelected(final Context context, HostManager hostManager, final int screenWidth) {
		super.onSelected(context, hostManager, screenWidth);
		try {
			hostManager.setNodeStatus(getAddress(),1);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}
	
	
}
