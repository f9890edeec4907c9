/*
 * Click handler of RealTimeMonitorActivity's video view. It asks hostManager to requestMoveStop,
 * then opens VideoPlayBackActivity.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

final class MonitorVideoViewClickListener
	implements android.view.View.OnClickListener
{

	final RealTimeMonitorActivity activity;
	
	MonitorVideoViewClickListener(final RealTimeMonitorActivity activity){
		this.activity=activity;
	}

	public void onClick(View v)
	{
    	// A RuntimeException from the request skips the playback screen and is only printed.
    	try {
			activity.hostManager.requestMoveStop();
			activity.startActivity(new Intent(activity, VideoPlayBackActivity.class));
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
    }
}
