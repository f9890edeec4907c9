/*
 * Negative button of the rename dialog built by AllNodeRenameRoomDialogListener. It closes the
 * dialog without sending anything.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class AllNodeRenameRoomCancelListener implements
		DialogInterface.OnClickListener {
	final AllNodeRenameRoomDialogListener owner;

	AllNodeRenameRoomCancelListener(AllNodeRenameRoomDialogListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
