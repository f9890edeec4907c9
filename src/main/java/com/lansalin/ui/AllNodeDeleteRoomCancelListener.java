/*
 * Negative button of the delete-room confirmation built by AllNodeDeleteRoomDialogListener. It
 * only closes that dialog and leaves owner unread.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class AllNodeDeleteRoomCancelListener implements
		DialogInterface.OnClickListener {
	final AllNodeDeleteRoomDialogListener owner;
	AllNodeDeleteRoomCancelListener(AllNodeDeleteRoomDialogListener owner) {
		this.owner = owner;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
