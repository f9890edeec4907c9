/*
 * Confirm handler for renaming a room from an AllLightRenameRoomDialogListener dialog. It reads
 * the new name from the activity's roomInfoView and refuses an empty name or one equal to the
 * room's current name. Otherwise it sends the rename to hostManager.
 */
package com.lansalin.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.lansalin.R;
import com.lansalin.entity.Area;

import java.io.UnsupportedEncodingException;

final class RoomRenameDuplicateListener implements
    DialogInterface.OnClickListener {

  RoomRenameDuplicateListener(AllLightRenameRoomDialogListener owner,int num) {
    this.owner = owner;
    this.num = num;
  }
  final AllLightRenameRoomDialogListener owner;
  private final int num;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    EditText edit = (EditText) this.owner.activity.roomInfoView
        .findViewById(R.id.act_addbtn);
    String newname = edit.getText().toString();
    if (newname.equals("")) {
      this.owner.activity.showToast("房间名称不能为空");
      return;
    }
    // The room is taken at the num fixed at construction. The comparison is exact and untrimmed,
    // so for a room named Kitchen, typing Kitchen is refused and any other name is sent.
    Area room = (Area) this.owner.activity.rooms.get(this.num);
    if (room.getName().equals(newname)) {
      this.owner.activity.showToast("这个房间的名字已经有了,请输入别的名字");
      return;
    }
    try {
      this.owner.activity.hostManager.renameRoom(room.getId(), newname);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }
}
