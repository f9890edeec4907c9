/*
 * Click handler of RealTimeMonitorActivity's photo view. It asks hostManager to requestMoveReset,
 * then opens PhotoBrowserActivity.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

final class MonitorPhotoViewClickListener implements android.view.View.OnClickListener
{
	final RealTimeMonitorActivity activity;
	
	MonitorPhotoViewClickListener(final RealTimeMonitorActivity activity){
		this.activity=activity;
	}

	public void onClick(View v){
    	// If the request throws a RuntimeException, the browser is not opened; the error is only
    	// printed.
    	try {
			activity.hostManager.requestMoveReset();
			activity.startActivity(new Intent(activity, PhotoBrowserActivity.class));
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
    }
}
