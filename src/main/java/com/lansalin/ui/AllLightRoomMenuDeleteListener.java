/*
 * Dialog click handler bound to one AllLightActivity and one Area at construction. The room it
 * removes is fixed when the menu is built, not chosen when the button is pressed.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

import com.lansalin.entity.Area;

final class AllLightRoomMenuDeleteListener implements
		DialogInterface.OnClickListener {
	final AllLightActivity activity;
	private final Area room;

	AllLightRoomMenuDeleteListener(AllLightActivity activity, Area room) {
		this.activity = activity;
		this.room = room;
	}

	/**
	 * Deletes the Area captured when this listener was built, using its id, through the activity's
	 * hostManager.
	 */
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		// There is no try/catch here, so a RuntimeException from deleteRoom reaches the dialog's
		// click dispatch.
		this.activity.hostManager.deleteRoom(this.room.getId());
	}
}
