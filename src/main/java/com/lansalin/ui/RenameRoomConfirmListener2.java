package com.lansalin.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.lansalin.R;
import com.lansalin.entity.Area;

import java.io.UnsupportedEncodingException;

final class RenameRoomConfirmListener2 implements
		DialogInterface.OnClickListener {
	final RenameRoomDialogListener2 owner;
	private final int position;

	RenameRoomConfirmListener2(RenameRoomDialogListener2 owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		EditText entryText = (EditText) owner.activity.addBlowView.findViewById(R.id.act_addbtn);
		String txt = entryText.getText().toString();
		if (txt.equals("")) {
			owner.activity.showToast("房间名称不能为空");
		} else {
			Area room = (Area) owner.activity.rooms.get(position);
			if (room.getName().equals(txt)) {
				owner.activity.showToast("这个房间的名字已经有了,请输入别的名字");
			} else if (room.getName().equals("添加") || room.getName().equals("返回主界面")) {
				owner.activity.showToast("这个按钮不能重命名");
			} else {
				try {
					owner.activity.hostManager.renameRoom(((Area) owner.activity.rooms.get(
                            owner.activity.selectedPosition)).getId(), txt);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
