/*
 * Rename confirm for RoomManageActivity, bound at construction to one Area and the dialog's
 * content view. One click sends at most one renameRoom request.
 */
package com.lansalin.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.lansalin.R;
import com.lansalin.entity.Area;

import java.io.UnsupportedEncodingException;

/**
 * Positive-button handler that renames the captured room to the text typed in the dialog view. An
 * encoding failure is only logged.
 */
final class RoomManageRenameConfirmListener implements
    DialogInterface.OnClickListener {

  RoomManageRenameConfirmListener(RoomManageActivity activity,View view,Area room) {
    this.activity = activity;
    this.view = view;
    this.room = room;
  }
  final RoomManageActivity activity;
  private final View view;
  private final Area room;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Closed before validation, so an empty name still ends the dialog after the toast.
    dialog.dismiss();
    // The name field is looked up in the view given to the constructor, so that view must be the
    // dialog's own.
    EditText edit = (EditText) view.findViewById(R.id.act_addbtn);
    String devicename = edit.getText().toString();
    if (devicename.equals("")) {
      this.activity.showToast("设备名称不能为空");
      // Returns early, so nothing is sent for an empty name. Whitespace-only text is not empty and
      // is sent as is.
      return;
    }
    try {
      // The id comes from the Area captured when the dialog was built, not from any current
      // selection.
      this.activity.hostManager.renameRoom(this.room.getId(), devicename);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }
}
