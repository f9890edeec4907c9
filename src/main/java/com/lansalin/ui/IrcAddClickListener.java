/*
 * Checks the name typed for a new infrared device and, if it passes, asks hostManager to add the
 * device with the activity's remoteTypeId, nodeId and roomId, then goes back to IRCEditActivity.
 * The checks run in order and stop at the first failure: a duplicate or empty name opens a dialog
 * whose button only dismisses it, while illegal characters or a bad length show a toast.
 */
package com.lansalin.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.lansalin.R;
import com.lansalin.entity.RoomSettings;

//	***************************************************
//	class name：IrcAddClickListener
//	Desc：添加设备按键监听事件
//***************************************************
//	保存前校验名称：不可重复、不可为空、不含非法字符且长度合法
final class IrcAddClickListener implements View.OnClickListener {
	final IRCSetEditActivity activity;
	
	IrcAddClickListener(IRCSetEditActivity activity) {
		this.activity = activity;
	}

		@Override
		public void onClick(View v) {
			boolean flag = true;
			final String name = activity.nameEdit.getText().toString().trim();; // 获取编辑框中数据
			AlertDialog.Builder build = new AlertDialog.Builder(activity);
			// Exact, case-sensitive match of the trimmed name against each existing label; with no
			// entries, flag stays true.
			for (int i = 0; i < activity.entries.size(); i++) {
				if (name.equals(((RoomSettings) activity.entries.get(i)).getLabel())) {
					flag = false;
					break;
				} else {
					flag = true;
				}
			}
			System.out.println(flag + "@@@@@@@@@@@@@@@@");
			if (!flag) {
				flag = false;
				build.setTitle("该名称已存在,请重新输入！");
				build.setNegativeButton("确定",
						new AddNameExistsDismissListener(this));
				build.show();
			} else {

				if (name.equals("")) {
					build.setTitle("设备名称不能为空！");
					build.setNegativeButton("确定",
							new AddEmptyNameDismissListener(this));
					build.show();
					flag = false;
				} else if (!activity.isPlainText(name)) {
					activity.showToast("设备名称含有非法字符");
					flag = false;
				} else if (!IRCSetEditActivity.isShortText(name)) {
					activity.showToast("设备名称长度错误");
					flag = false;
				} else {
					flag = true;
				}

			}
			if (flag) {
				try {
					// If adding or navigating throws, the trace is printed and the user stays on
					// this screen with the typed name kept.
					activity.hostManager.addIrDevice(activity.remoteTypeId,
							activity.nodeId, activity.roomId, name);
					Intent intent = new Intent(activity,
							IRCEditActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(intent);
					activity.overridePendingTransition(
							R.anim.zoom_enter, R.anim.zoom_exit);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
