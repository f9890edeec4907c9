/*
 * Takes a PhotoBrowserActivity at construction and keeps it in a final field. Its click handler
 * has an empty body.
 */
package com.lansalin.ui;

import android.view.View;

final class PhotoBrowserDownClickListener
	    implements android.view.View.OnClickListener
	{

	    final PhotoBrowserActivity activity;

	    PhotoBrowserDownClickListener(final PhotoBrowserActivity activity)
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
