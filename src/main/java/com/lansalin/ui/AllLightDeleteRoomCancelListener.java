/*
 * Negative-button handler of the delete-room prompt. It closes the dialog and leaves the rooms
 * untouched; owner is stored but not read here.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

/**
 * 删除分组提示框的取消按钮监听器
 * 
 */
final class AllLightDeleteRoomCancelListener implements DialogInterface.OnClickListener {
	final AllLightDeleteRoomListener owner;

	AllLightDeleteRoomCancelListener(AllLightDeleteRoomListener owner) {
		this.owner = owner;
	}
	@Override
	public final void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
