package com.lansalin.ui;

import android.content.DialogInterface;

import com.lansalin.entity.Area;

import java.io.UnsupportedEncodingException;

final class DeleteRoomConfirmListener2 implements
		DialogInterface.OnClickListener {
	final DeleteRoomDialogListener2 owner;
	DeleteRoomConfirmListener2(DeleteRoomDialogListener2 owner) {
		this.owner = owner;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			if (false) {
				throw (UnsupportedEncodingException) null;
			}
			owner.activity.hostManager.requestTimeById(((Area) owner.activity.rooms.get(owner.activity.selectedPosition)).getId());
			owner.activity.roomAdapter.setItems(owner.activity.rooms);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
