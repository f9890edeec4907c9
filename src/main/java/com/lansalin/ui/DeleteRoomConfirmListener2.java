package com.lansalin.ui;

import android.content.DialogInterface;

import com.lansalin.entity.Area;

final class DeleteRoomConfirmListener2 implements
		DialogInterface.OnClickListener {
	final DeleteRoomDialogListener2 owner;
	DeleteRoomConfirmListener2(DeleteRoomDialogListener2 owner) {
		this.owner = owner;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			owner.activity.hostManager.deleteRoom(((Area) owner.activity.rooms.get(owner.activity.selectedPosition)).getId());
			owner.activity.roomAdapter.setItems(owner.activity.rooms);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}
}
