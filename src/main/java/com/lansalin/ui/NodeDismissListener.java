/*
 * Dialog button listener for the node control activity. It dismisses the clicked dialog regardless
 * of which button index was pressed.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class NodeDismissListener
	    implements android.content.DialogInterface.OnClickListener
	{
		final NodeControllActivity activity;

	    NodeDismissListener(final NodeControllActivity room_devices_activity)
	    {
	        activity = room_devices_activity;
	    }

	    public final void onClick(DialogInterface dialog, int i)
	    {
	        dialog.dismiss();
	    }
	}
