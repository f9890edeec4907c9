/*
 * Button handler for a custom add-room dialog. It trims the typed name, checks that it is
 * non-empty, plain text and short by the activity's rules, and then requests the new room from
 * hostManager.
 */
package com.lansalin.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import java.io.UnsupportedEncodingException;

final class RoomNameConfirmClickListener implements
    View.OnClickListener {

  RoomNameConfirmClickListener(RoomManagerActivity activity,
      EditText editText,Dialog dialog) {
    this.activity = activity;
    this.text = editText;
    this.dialog = dialog;
  }
  final RoomManagerActivity activity;
  private final EditText text;
  private final Dialog dialog;

  @Override
  public final void onClick(View v) {
    // Trimming first means a name of only spaces, such as "   ", becomes "" and fails the empty
    // check.
    String roomName = text.getText().toString().trim();
    // Checks run in order (emptiness, then characters, then length), and only the first failure is
    // reported.
    if ("".equals(roomName)) {
    	this.activity.showToast("房间名称不能为空");
    } else if (!this.activity.isPlainText(roomName.trim())) {
    	this.activity.showToast("房间名称含有非法字符");
    } else if (!RoomManagerActivity.isShortText(roomName)) {
    	this.activity.showToast("房间名称长度错误");
    } else {
    	try {
    		this.activity.hostManager.addRoom(roomName);
    	} catch (UnsupportedEncodingException e) {
    		e.printStackTrace();
    	}
    }
    // the dialog is closed whether or not the input was accepted
    this.dialog.dismiss();
  }
}
