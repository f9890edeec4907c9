package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

import java.io.UnsupportedEncodingException;

final class MonitorStopClickListener implements android.view.View.OnClickListener
{
	final RealTimeMonitorActivity activity;
	
	MonitorStopClickListener(final RealTimeMonitorActivity activity){
		this.activity=activity;
	}

	public void onClick(View v){
    	// The dead throw only makes catching the checked UnsupportedEncodingException legal here.
    	try {
    		if (false) {
    			throw (UnsupportedEncodingException) null;
    		}
			activity.hostManager.requestMoveReset();
			activity.startActivity(new Intent(activity, PhotoBrowserActivity.class));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
    }
}
