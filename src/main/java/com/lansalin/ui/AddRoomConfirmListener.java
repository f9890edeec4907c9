/*
 * Checks the room name typed into the add-room dialog and, if it passes, asks the activity's host
 * manager to add the room. An empty or duplicate name is reported by toast and nothing is sent.
 */
package com.lansalin.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.lansalin.R;
import com.lansalin.entity.Area;

import java.io.UnsupportedEncodingException;

/**
 * 添加房间对话框的确定按钮监听器
 * 
 */
final class AddRoomConfirmListener implements
		DialogInterface.OnClickListener {
	private final Area room;
	final AllNodeControlActivity activity;
	AddRoomConfirmListener(AllNodeControlActivity activity, Area room) {
		this.activity = activity;
		this.room = room;
	}
	@Override
	public final void onClick(DialogInterface dialog, int id) {
		EditText entryText = (EditText) activity.addBlowView.findViewById(R.id.act_addbtn);
		String txt = entryText.getText().toString();
		if ("".equals(txt)) {
			activity.showToast("房间名称不能为空");
		} else if (room.getName().equals(txt)) {
			activity.showToast("这个房间的名字已经有了,请输入别的名字");
		} else {
			try {
				activity.hostManager.addRoom(txt);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

	}
}
