package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

import java.io.UnsupportedEncodingException;

final class MonitorPauseClickListener
	implements android.view.View.OnClickListener
{

	final RealTimeMonitorActivity activity;
	
	MonitorPauseClickListener(final RealTimeMonitorActivity activity){
		this.activity=activity;
	}

	public void onClick(View v)
	{
    	// The dead throw only makes catching the checked UnsupportedEncodingException legal here.
    	try {
    		if (false) {
    			throw (UnsupportedEncodingException) null;
    		}
			activity.hostManager.requestMoveStop();
			activity.startActivity(new Intent(activity, VideoPlayBackActivity.class));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
    }
}
