package com.lansalin.ui;

import android.app.AlertDialog;
import android.view.View;

import com.lansalin.entity.Area;

/**
 * Shows a dialog to pick the room whose nodes are listed.
 */
final class SceneModeItemPickerClickListener implements View.OnClickListener {

    /**
     * Read when the button is clicked, so the picker lists the rooms loaded at that time.
     */
    final SceneModeDefineActivity activity;

  /**
   * Instantiates a new scene mode item picker click listener.
   *
   * @param sceneModeActivity the scene mode activity
   */
  SceneModeItemPickerClickListener(SceneModeDefineActivity sceneModeActivity) {
    this.activity = sceneModeActivity;
  }

  /** Shows the room picker dialog. */
  public final void onClick(View view) {

    // With no room there is nothing to pick; the title comes from rooms.get(0). Names are copied
    // in room order, so a picked index maps straight back to rooms.
    int size = this.activity.rooms.size();
    if (size == 0)
      return;
    String [] arrayOfString=new String[size];


    for (int index = 0; index < size; index++) {
      Area room = this.activity.rooms.get(index);
      arrayOfString[index] = room.getName();
    }

    AlertDialog show = new AlertDialog.Builder(this.activity).setTitle(
          this.activity.rooms.get(0).getName())
      .setItems(arrayOfString, new SceneModeItemSelectListener(this,arrayOfString))
      .setNegativeButton("取消", new SceneModePickerCancelListener(this)).create();
    show.show();
  }
}
