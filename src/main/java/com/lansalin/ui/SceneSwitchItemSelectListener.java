package com.lansalin.ui;

import android.content.DialogInterface;

/**
 * Applies a room chosen in the picker. It shows the room's name and reloads nodeList for that
 * room's id.
 */
final class SceneSwitchItemSelectListener implements DialogInterface.OnClickListener {

  final SceneSwitchItemPickerClickListener owner;

    private final String[] items;

  /**
     * Instantiates a new scene switch item select listener.
     *
     * @param pickerListener the listener that opened the picker
     * @param arrayOfString the room names
     */
    SceneSwitchItemSelectListener(SceneSwitchItemPickerClickListener pickerListener, String[] arrayOfString) {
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
      // which indexes items and roomList alike. The two agree only while roomList keeps the order
      // the picker was built from.
      SceneSwitchDefineActivity.loadRoomNodes(this.owner.activity,
              this.owner.activity.roomList.get(which).getId());
      // Runs after loadRoomNodes, so adapter receives nodeList as that call left it.
      this.owner.activity.adapter.setItems(this.owner.activity.nodeList);
    dialoginterface.dismiss();
  }
}
