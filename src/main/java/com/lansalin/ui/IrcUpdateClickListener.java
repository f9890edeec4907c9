/*
 * Checks an edited infrared device name and saves it through hostManager.updateIrDevice, then
 * returns to IRCEditActivity and closes this screen. The record being edited is entries[index -
 * 1], and its mode both identifies it to hostManager and exempts it from the duplicate check. As
 * with adding, a duplicate or empty name opens a dismiss-only dialog, bad characters or length
 * show a toast, and only a name passing every check is saved.
 */
package com.lansalin.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.lansalin.R;
import com.lansalin.entity.RoomSettings;

//	***************************************************
//	class name：IrcUpdateClickListener
//	Desc：更新设备按键监听事件
//***************************************************
//	保存前校验名称：不可与其他设备重复、不可为空、不含非法字符且长度合法
final class IrcUpdateClickListener implements View.OnClickListener {
	final IRCSetEditActivity activity;
	
	IrcUpdateClickListener(IRCSetEditActivity activity) {
		this.activity = activity;
	}

		@Override
		public void onClick(View v) {
			boolean flag = true;
			final String name = activity.nameEdit.getText().toString().trim();; // 获取编辑框中数据
			AlertDialog.Builder build = new AlertDialog.Builder(activity);
			// index is one-based: index 1 reads the first entry, while index 0 throws
			// IndexOutOfBoundsException.
			int mode = ((RoomSettings) activity.entries.get(activity.index - 1)).getMode();
			for (int i = 0; i < activity.entries.size(); i++) {
				// A clash counts only when the label matches and the mode differs, so keeping the
				// record's own name is accepted.
				if (name.equals(((RoomSettings) activity.entries.get(i)).getLabel())
						&& mode != ((RoomSettings) activity.entries.get(i)).getMode()) {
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
						new UpdateNameExistsDismissListener(this));
				build.show();
			} else {

				if (name.equals("")) {
					build.setTitle("设备名称不能为空！");
					build.setNegativeButton("确定",
							new UpdateEmptyNameDismissListener(this));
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
					activity.hostManager.updateIrDevice(((RoomSettings) activity.entries
							.get(activity.index - 1)).getMode(),
							activity.remoteTypeId, activity.nodeId,
							activity.roomId, name);
					Intent intent = new Intent(activity,
							IRCEditActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(intent);
					// The screen closes only after the update call returns; if it throws, the
					// screen stays open.
					activity.finishWithAnimation();
					activity.overridePendingTransition(
							R.anim.zoom_enter, R.anim.zoom_exit);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
