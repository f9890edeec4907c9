/*
 * Dialog confirm handler that reads the room name from the act_addbtn EditText in the supplied
 * dialog view. It then asks the RoomManageActivity's hostManager to add a room with that name.
 */
package com.lansalin.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.lansalin.R;

import java.io.UnsupportedEncodingException;

final class RoomNameAddClickListener implements
    DialogInterface.OnClickListener {

  RoomNameAddClickListener(RoomManageActivity activity,View view) {
    this.activity = activity;
    this.view = view;
  }
  final RoomManageActivity activity;
  private final View view;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    EditText edit = (EditText) this.view.findViewById(R.id.act_addbtn);
    String roomName = edit.getText().toString();
    // Only an exactly empty string is refused; a name made only of spaces passes untrimmed.
    if ("".equals(roomName)) {
      this.activity.showToast("房间名称不能为空");
      return;
    }
    try {
      this.activity.hostManager.addRoom(roomName);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }
}
