package com.lansalin.ui;

import android.content.DialogInterface;

/**
 * Applies a room chosen in the picker. It shows the room's name and loads that room's nodes into
 * the defined list.
 */
final class SceneModeItemSelectListener implements DialogInterface.OnClickListener {

    final SceneModeItemPickerClickListener owner;

    private final String[] items;

  /**
   * Instantiates a new scene mode item select listener.
   *
   * @param pickerListener the listener that opened the picker
   * @param arrayOfString the room names
   */
  SceneModeItemSelectListener(SceneModeItemPickerClickListener pickerListener, String[] arrayOfString) {
    this.owner = pickerListener;
    this.items = arrayOfString;
  }

  /**
   * Select the room.
   *
   * @param dialoginterface the dialoginterface
   * @param which the index of the selected room
   */
  public final void onClick(DialogInterface dialoginterface, int which) {
    this.owner.activity.roomNameView.setText(this.items[which]);
      // which indexes both items and rooms. The two line up only while rooms keeps the order the
      // picker was built from.
      SceneModeDefineActivity.loadRoomNodes(this.owner.activity, this.owner.activity.rooms.get(which).getId());
    // Runs after loadRoomNodes, so the adapter gets nodes as that call left them.
    this.owner.activity.definedAdapter.setItems(this.owner.activity.nodes);
    dialoginterface.dismiss();
  }
}
