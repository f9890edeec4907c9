/*
 * Click listener that asks the host manager to move the camera on the activity's current channel
 * up; it does nothing while channel is 0.
 */
package com.lansalin.ui;

import android.view.View;

import com.lansalin.socket.packet.Direction;

final class MonitorUpClickListener implements android.view.View.OnClickListener
{
	final RealTimeMonitorActivity activity;
	
	MonitorUpClickListener(final RealTimeMonitorActivity activity){
		this.activity=activity;
	}

	public void onClick(View v)
    {
    	try {
    		if(activity.channel!=0){
    			activity.hostManager.moveCamera(activity.channel,Direction.UP);
    		}			
		} catch (RuntimeException e) {
			// A runtime failure is printed and does not propagate out of the click handler.
			e.printStackTrace();
		}
    }
}
