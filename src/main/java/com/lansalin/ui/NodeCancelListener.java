/*
 * Calls cancel rather than dismiss, so any OnCancelListener on the dialog runs before the dialog
 * is closed.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class NodeCancelListener
	    implements android.content.DialogInterface.OnClickListener
	{

		final NodeControllActivity activity;

	    NodeCancelListener(final NodeControllActivity activity)
	    {
	    	this.activity = activity;
	    }

	    public final void onClick(DialogInterface dialog, int i)
	    {
	        dialog.cancel();
	    }
	}
