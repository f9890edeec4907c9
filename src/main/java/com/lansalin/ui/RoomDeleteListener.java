/*
 * Dialog button handler that asks the activity's hostManager to delete the room captured at
 * construction, using the room's id.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

import com.lansalin.entity.Area;

final class RoomDeleteListener implements
    DialogInterface.OnClickListener {

  RoomDeleteListener(RoomManagerActivity activity,Area room) {
    this.activity = activity;
    this.room = room;
  }
  final RoomManagerActivity activity;
  private final Area room;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // A RuntimeException from the request, or from a null room, is printed and swallowed instead
    // of reaching the UI thread.
    try {
      this.activity.hostManager.deleteRoom(this.room.getId());
    } catch (RuntimeException e) {
      e.printStackTrace();
    }
  }
}
