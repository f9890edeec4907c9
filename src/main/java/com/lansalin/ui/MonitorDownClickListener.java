package com.lansalin.ui;

import android.view.View;

import com.lansalin.socket.packet.Direction;

import java.io.UnsupportedEncodingException;

final class MonitorDownClickListener implements android.view.View.OnClickListener
{
	final RealTimeMonitorActivity activity;
	
	MonitorDownClickListener(final RealTimeMonitorActivity activity){
		this.activity=activity;
	}

	public void onClick(View view)
    {
    	try {
    		if (false) {
    			throw (UnsupportedEncodingException) null;
    		}
    		// Direction commands are sent only for a non-zero channel. A click while channel is 0
    		// does nothing.
    		if(activity.channel!=0){
    			activity.hostManager.sendWithCallback(activity.channel,Direction.DOWN);
    		}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
    }
}
