package com.lansalin.ui;

import android.content.DialogInterface;

import com.lansalin.entity.Area;

final class RoomDeleteConfirmListener2 implements
    DialogInterface.OnClickListener {

  RoomDeleteConfirmListener2(RoomDeleteDialogListener owner) {
    this.owner = owner;
  }
  final RoomDeleteDialogListener owner;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    try {
      // The room is chosen by selectedPosition when this button is pressed.
      this.owner.activity.hostManager.deleteRoom(((Area) this.owner.activity.rooms
          .get(this.owner.activity.selectedPosition)).getId());
      // Refreshes with the same list right after the request.
      this.owner.activity.adapter.notifyDataSetChanged();
    } catch (RuntimeException e) {
      e.printStackTrace();
    }
  }
}
