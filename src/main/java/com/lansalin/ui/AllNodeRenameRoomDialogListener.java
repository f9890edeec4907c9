/*
 * Opens the rename-room dialog of AllNodeControlActivity. It builds a fresh addBlowView for the
 * name field and attaches confirm and cancel listeners; the confirm listener carries the position
 * given here.
 */
package com.lansalin.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.lansalin.R;

final class AllNodeRenameRoomDialogListener implements
		DialogInterface.OnClickListener {
	private final int position;
	final AllNodeControlActivity activity;

	AllNodeRenameRoomDialogListener(AllNodeControlActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
		dialogBuilder.setTitle("重命名房间");
		dialogBuilder.setIcon(R.drawable.my_room_);
		// 自定义了一个view,用户填写名字
		EditText entryText = new EditText(activity);
		// createAddBlowView must run before setView, because the confirm listener later reads
		// activity.addBlowView. That way the dialog and the listener see the same freshly built
		// view.
		activity.createAddBlowView();
		dialogBuilder.setView(activity.addBlowView);

		// 设置确定按钮,确认重命名
		dialogBuilder.setPositiveButton("确定", new AllNodeRenameRoomConfirmListener(this, position));
		// 设置取消按钮，取消重命名
		dialogBuilder.setNegativeButton("取消", new AllNodeRenameRoomCancelListener(this));
		// Each click creates and shows a new dialog with a new name view.
		dialogBuilder.create().show();
	}
}
