/*
 * Positive button of the delete-room confirmation. It deletes the room at
 * activity.selectedPosition through hostManager, then hands activity.rooms back to roomAdapter.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

import com.lansalin.entity.Area;

final class AllNodeDeleteRoomConfirmListener implements
		DialogInterface.OnClickListener {
	final AllNodeDeleteRoomDialogListener owner;
	AllNodeDeleteRoomConfirmListener(AllNodeDeleteRoomDialogListener owner) {
		this.owner = owner;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			// The room is looked up when the button is pressed, so selectedPosition must still
			// point at it. A RuntimeException from the lookup or the request is only printed.
			owner.activity.hostManager.deleteRoom(((Area) owner.activity.rooms.get(owner.activity.selectedPosition)).getId());
			owner.activity.roomAdapter.setItems(owner.activity.rooms);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}
}
