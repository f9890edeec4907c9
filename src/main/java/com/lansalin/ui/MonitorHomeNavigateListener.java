/*
 * Returns to HomeActivity with the close animation and finishes this monitor activity. CLEAR_TOP
 * removes any activities stacked above an existing HomeActivity.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

import com.lansalin.R;

final class MonitorHomeNavigateListener
	    implements android.view.View.OnClickListener
	{

		final RealTimeMonitorActivity activity;

	    MonitorHomeNavigateListener(final RealTimeMonitorActivity activity)
	    {
	    	this.activity = activity;
	    }

	    public final void onClick(View view)
	    {
	        Intent intent = new Intent(activity, HomeActivity.class);
	        // With FLAG_ACTIVITY_CLEAR_TOP, if HomeActivity already exists in the task, the
	        // activities above it are finished instead of stacking another copy on top.
	        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	        activity.startActivity(intent);
	        activity.overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
	        activity.finish();
	    }
	}
