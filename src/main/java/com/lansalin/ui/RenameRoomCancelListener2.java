package com.lansalin.ui;

import android.content.DialogInterface;

final class RenameRoomCancelListener2 implements
		DialogInterface.OnClickListener {
	final RenameRoomDialogListener2 owner;

	RenameRoomCancelListener2(RenameRoomDialogListener2 owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
