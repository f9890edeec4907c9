/*
 * Negative-button listener for the delete-room confirmation: it only dismisses the dialog and
 * keeps a reference to the listener that built it.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class DeleteRoomCancelListener
	    implements android.content.DialogInterface.OnClickListener
	{

		final DeleteRoomDialogListener parent;

	    DeleteRoomCancelListener(final DeleteRoomDialogListener deleteroomdialoglistener)
	    {
	        parent = deleteroomdialoglistener;
	    }

	    public final void onClick(DialogInterface dialog, int i)
	    {
	        dialog.dismiss();
	    }
	}
