/*
 * Opens the rename-room dialog. It prepares the activity's shared contentView and stores that
 * view's act_addbtn EditText in activity.editText, prefilled with the selected room's current
 * name. It then attaches RoomRenameConfirmListener and RoomRenameCancelListener as the confirm and
 * cancel handlers.
 */
package com.lansalin.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.lansalin.R;
import com.lansalin.entity.Area;

final class RoomRenameDialogListener implements
    DialogInterface.OnClickListener {

  RoomRenameDialogListener(RoomManagerActivity activity,int num) {
    this.activity = activity;
    this.num = num;
  }
  final RoomManagerActivity activity;
  private final int num;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
    builder.setTitle("重命名房间");
    builder.setIcon(R.drawable.my_room_);
    new EditText(this.activity);
    // Order matters: the EditText is found in contentView only after this call, and the confirm
    // handler later reads the text back through activity.editText.
    this.activity.inflateView();
    this.activity.editText = (EditText) this.activity.contentView.findViewById(R.id.act_addbtn);
    // Prefilling needs selectedPosition to be a valid index into rooms before the dialog opens.
    this.activity.editText.setText(((Area) this.activity.rooms
        .get(this.activity.selectedPosition)).getName());
    builder.setView(this.activity.contentView);
    builder.setPositiveButton("确定", new RoomRenameConfirmListener(this,
        this.num));
    builder.setNegativeButton("取消", new RoomRenameCancelListener(this));
    AlertDialog dialog2 = builder.create();
    dialog2.show();
  }
}
