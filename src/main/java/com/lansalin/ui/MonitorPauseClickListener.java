package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

final class MonitorPauseClickListener
	implements android.view.View.OnClickListener
{

	final RealTimeMonitorActivity activity;
	
	MonitorPauseClickListener(final RealTimeMonitorActivity activity){
		this.activity=activity;
	}

	public void onClick(View v)
	{
    	try {
			activity.hostManager.requestMoveStop();
			activity.startActivity(new Intent(activity, VideoPlayBackActivity.class));
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
    }
}
