/*
 * Dialog button listener for the node control activity. It closes the clicked dialog through
 * dismiss, so no cancel listener on it is fired.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class NodeCloseDismissListener
	    implements android.content.DialogInterface.OnClickListener
	{

		final NodeControllActivity activity;

	    NodeCloseDismissListener(final NodeControllActivity activity)
	    {
	        this.activity = activity;
	    }

	    public final void onClick(DialogInterface dialog, int i)
	    {
	        dialog.dismiss();
	    }
	}
