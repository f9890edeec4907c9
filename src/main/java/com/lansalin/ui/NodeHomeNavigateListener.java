/*
 * Leaves the node control screen for HomeActivity with the zoom transition and finishes the
 * current activity. No intent flags are set on the intent here.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

import com.lansalin.R;

final class NodeHomeNavigateListener
	    implements android.view.View.OnClickListener
	{

		final NodeControllActivity activity;

	    NodeHomeNavigateListener(final NodeControllActivity roomdevicesactivity)
	    {
	    	activity=roomdevicesactivity;
	    }

	    public final void onClick(View view)
	    {
	        Intent intent = new Intent(activity, HomeActivity.class);
	        activity.startActivity(intent);
	        // Called after startActivity so that the zoom animations apply to this switch.
	        activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	        activity.finish();
	    }
	}
