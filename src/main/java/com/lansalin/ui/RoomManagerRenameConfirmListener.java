/*
 * Rename confirm for RoomManagerActivity, tied at construction to one Area and the dialog's
 * content view. It sends at most one renameRoom request per click.
 */
package com.lansalin.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.lansalin.R;
import com.lansalin.entity.Area;

import java.io.UnsupportedEncodingException;

/**
 * Renames the captured room from the dialog's text field. The name is sent untrimmed.
 */
final class RoomManagerRenameConfirmListener implements
    DialogInterface.OnClickListener {

  RoomManagerRenameConfirmListener(RoomManagerActivity activity,View view,Area room) {
    this.activity = activity;
    this.view = view;
    this.room = room;
  }
  final RoomManagerActivity activity;
  private final View view;
  private final Area room;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Closed before validation, so a rejected empty name also ends the dialog.
    dialog.dismiss();
    // The text field is looked up in the constructor's view, which must be the one shown in the
    // dialog.
    EditText edit = (EditText) this.view.findViewById(R.id.act_addbtn);
    String newname = edit.getText().toString();
    if (newname.equals("")) {
      this.activity.showToast("设备名称不能为空");
      // Stops before any request is sent. Only an exactly empty string is rejected; spaces pass.
      return;
    }
    try {
      // The captured room's id is used, fixed when the listener was created.
      this.activity.hostManager.renameRoom(this.room.getId(), newname);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }
}
