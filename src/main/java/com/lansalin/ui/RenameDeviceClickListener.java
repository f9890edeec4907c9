/*
 * Rename button for the device dialog on DeviceManagerActivity. It checks the trimmed name and, if
 * it is valid, sends renameNode for the device at selectedPosition, then refreshes roomAdapter.
 */
package com.lansalin.ui;

import android.view.View;
import android.widget.EditText;

import com.lansalin.entity.Node;

import java.io.UnsupportedEncodingException;

final class RenameDeviceClickListener implements View.OnClickListener {
	final DeviceManagerActivity activity;
	private final EditText nameInput;

	RenameDeviceClickListener(DeviceManagerActivity activity, EditText nameInput) {
		this.activity = activity;
		this.nameInput = nameInput;
	}

	public final void onClick(View paramView) {
		String str = nameInput.getText().toString().trim();
		// The checks run in order, and only the first one that fails shows a toast.
		if ("".equals(str)){
			activity.showToast("设备名称不能为空");
		}else if (!activity.isPlainText(str.trim())) {
			activity.showToast("设备名称含有非法字符");
		}else if(!DeviceManagerActivity.isShortText(str)){
			activity.showToast("设备名称长度错误");
		}else{
			try {
				activity.hostManager	.renameNode(((Node) this.activity.devices
										.get(this.activity.selectedPosition))
										.getAddress(), str);
				this.activity.roomAdapter.notifyDataSetChanged();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		// Runs on every path, so an invalid name also closes the dialog, and the user must reopen
		// it to type again.
		this.activity.dialog.dismiss();
	}
}
