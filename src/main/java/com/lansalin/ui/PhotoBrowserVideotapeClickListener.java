/*
 * OnClickListener that holds the PhotoBrowserActivity passed in. The handler performs no work when
 * a view using it is pressed.
 */
package com.lansalin.ui;

import android.view.View;

final class PhotoBrowserVideotapeClickListener
	    implements android.view.View.OnClickListener
	{

	    final PhotoBrowserActivity activity;

	    PhotoBrowserVideotapeClickListener(final PhotoBrowserActivity activity)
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
