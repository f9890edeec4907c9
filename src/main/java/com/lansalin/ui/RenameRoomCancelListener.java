/*
 * Negative-button listener of the rename-room dialog: it dismisses that dialog and keeps the
 * listener that created it.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class RenameRoomCancelListener
	    implements android.content.DialogInterface.OnClickListener
	{

	    final RenameRoomDialogListener parent;

	    RenameRoomCancelListener(final RenameRoomDialogListener renameroomdialoglistener)
	    {
	        parent = renameroomdialoglistener;
	    }

	    public final void onClick(DialogInterface dialoginterface, int i)
	    {
	        dialoginterface.dismiss();
	    }
	}
