package com.lansalin.ui;

import android.content.DialogInterface;

final class DeleteRoomCancelListener2 implements
		DialogInterface.OnClickListener {
	final DeleteRoomDialogListener2 owner;
	DeleteRoomCancelListener2(DeleteRoomDialogListener2 owner) {
		this.owner = owner;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
