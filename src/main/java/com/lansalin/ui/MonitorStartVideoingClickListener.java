/*
 * An OnClickListener bound at construction to one RealTimeMonitorActivity. A view of that screen
 * can register it, though its click has no effect.
 */
package com.lansalin.ui;

import android.view.View;

final class MonitorStartVideoingClickListener
	    implements android.view.View.OnClickListener
	{

	    final RealTimeMonitorActivity activity;

	    MonitorStartVideoingClickListener(final RealTimeMonitorActivity activity)
	    {
	        this.activity = activity;
	    }

	    /**
	     * Clicks are ignored; the activity reference is kept but never read.
	     */
	    public final void onClick(View view)
	    {
	    }
	}
