/*
 * Opens a confirmation dialog for deleting a room in AllNodeControlActivity. Both buttons get
 * listeners that reach the activity through this object.
 */
package com.lansalin.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lansalin.R;

final class AllNodeDeleteRoomDialogListener implements
		DialogInterface.OnClickListener {
	final AllNodeControlActivity activity;
	AllNodeDeleteRoomDialogListener(AllNodeControlActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// A new builder and dialog are made on every click, so each click shows a separate dialog.
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
		dialogBuilder.setTitle("确定删除这个房间吗?");
		dialogBuilder.setIcon(R.drawable.my_room_);
		// 设置确定按钮,确认删除
		dialogBuilder.setPositiveButton("确定", new AllNodeDeleteRoomConfirmListener(this));
		// 设置取消按钮，取消删除
		dialogBuilder.setNegativeButton("取消", new AllNodeDeleteRoomCancelListener(this));
		dialogBuilder.create().show();
	}
}
