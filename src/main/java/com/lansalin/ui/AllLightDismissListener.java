/*
 * Dialog button listener that closes the dialog containing the pressed button, whichever button
 * index arrives.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class AllLightDismissListener
	    implements android.content.DialogInterface.OnClickListener
	{

		final AllLightActivity activity;

	    AllLightDismissListener(final AllLightActivity activity)
	    {
	        this.activity = activity;
	    }

	    public final void onClick(DialogInterface dialoginterface, int i)
	    {
	        // dismiss, unlike cancel, does not fire any OnCancelListener set on the dialog.
	        dialoginterface.dismiss();
	    }
	}
