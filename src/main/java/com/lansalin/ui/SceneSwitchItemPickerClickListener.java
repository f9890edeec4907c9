package com.lansalin.ui;

import android.app.AlertDialog;
import android.view.View;

import com.lansalin.entity.Area;

/**
 * Shows a dialog to pick the room whose nodes are listed.
 */
final class SceneSwitchItemPickerClickListener implements View.OnClickListener {

  /**
   * roomList is read at click time, so the picker reflects the rooms loaded then.
   */
  final SceneSwitchDefineActivity activity;

  /**
   * Instantiates a new scene switch item picker click listener.
   *
   * @param sceneModeActivity the scene switch activity
   */
  SceneSwitchItemPickerClickListener(SceneSwitchDefineActivity sceneModeActivity) {
    this.activity = sceneModeActivity;
  }

  /** Shows the room picker dialog. */
  public final void onClick(View view) {

    // With no room there is nothing to pick; the title comes from roomList.get(0). Names keep
    // roomList order, so the picked index maps back to the same room.
    int size = this.activity.roomList.size();
    if (size == 0)
      return;
    String [] arrayOfString=new String[size];


    for (int index = 0; index < size; index++) {
      Area room = this.activity.roomList.get(index);
      arrayOfString[index] = room.getName();
    }

    AlertDialog show = new AlertDialog.Builder(this.activity).setTitle(
          this.activity.roomList.get(0).getName())
      .setItems(arrayOfString, new SceneSwitchItemSelectListener(this,arrayOfString))
      .setNegativeButton("取消", new SceneSwitchCancelListener(this)).create();
    show.show();
  }
}
