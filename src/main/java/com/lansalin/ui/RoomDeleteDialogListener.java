/*
 * On a dialog button click, opens a second dialog over the RoomManagerActivity asking whether to
 * delete the room. The confirm button gets a RoomDeleteDialogConfirmListener and the cancel button
 * a RoomDeleteCancelListener, and this listener is passed to both. The cancel handler only
 * dismisses the new dialog.
 */
package com.lansalin.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lansalin.R;

final class RoomDeleteDialogListener implements
    DialogInterface.OnClickListener {

  RoomDeleteDialogListener(RoomManagerActivity activity) {
    this.activity = activity;
  }
  final RoomManagerActivity activity;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
    builder.setTitle("确定删除这个房间吗?");
    builder.setIcon(R.drawable.my_room_);
    builder.setPositiveButton("确定", new RoomDeleteDialogConfirmListener(this));
    builder.setNegativeButton("取消", new RoomDeleteCancelListener(this));
    AlertDialog dialog2 = builder.create();
    dialog2.show();
  }
}
