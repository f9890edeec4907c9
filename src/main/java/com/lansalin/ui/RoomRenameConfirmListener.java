/*
 * Positive button handler of the rename-room dialog. It closes the dialog and reads and trims the
 * name from the activity's shared editText. It refuses an empty or non-plain name with a toast,
 * and otherwise asks hostManager to rename the room.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

import com.lansalin.entity.Area;

import java.io.UnsupportedEncodingException;

final class RoomRenameConfirmListener implements
    DialogInterface.OnClickListener {

  RoomRenameConfirmListener(RoomRenameDialogListener renameListener,int num) {
    this.renameListener = renameListener;
    this.num = num;
  }
  final RoomRenameDialogListener renameListener;
  private final int num;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // The dialog is dismissed first, so it closes even when validation then fails.
    dialog.dismiss();
    String roomName = this.renameListener.activity.editText.getText().toString().trim();
    if (roomName.equals("")) {
    	this.renameListener.activity.showToast("房间名称不能为空");
    	return;
    }
    if (!this.renameListener.activity.isPlainText(roomName.trim())) {
    	this.renameListener.activity.showToast("房间名称含有非法字符");
    	return;
    }
    renameListener.activity.rooms.get(this.num);
    try {
    	// The room to rename is looked up in rooms by the activity's selectedPosition at click
    	// time.
    	this.renameListener.activity.hostManager.renameRoom(((Area) renameListener.activity.rooms
    		    .get(this.renameListener.activity.selectedPosition)).getId(), roomName);
    } catch (UnsupportedEncodingException e) {
    	e.printStackTrace();
    }
  }
}
