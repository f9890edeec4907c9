/*
 * Positive-button handler of the delete-room prompt. It asks hostManager to delete the Area
 * captured at construction, then resets roomAdapter with activity.rooms.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

import com.lansalin.entity.Area;

/**
 * 删除分组对话框的确定按钮监听器
 * 
 */
final class AllLightDeleteRoomConfirmListener implements
		DialogInterface.OnClickListener {
	private final Area entry;
	final AllLightDeleteRoomListener owner;

	AllLightDeleteRoomConfirmListener(AllLightDeleteRoomListener owner, Area entry) {
		this.owner = owner;
		this.entry = entry;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		// A RuntimeException from either call is only printed. A failed delete therefore skips the
		// refresh and shows the user nothing.
		try {
			owner.activity.hostManager.deleteRoom(entry.getId());
			owner.activity.roomAdapter.setItems(owner.activity.rooms);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}
}
