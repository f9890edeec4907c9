/*
 * Holds the SceneModeItemPickerClickListener that built it as owner and ignores every argument of
 * the click, both the dialog and which button was pressed.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

/**
 * Negative-button handler with an empty body. AlertDialog closes itself after any button click, so
 * cancelling just closes the picker.
 */
final class SceneModePickerCancelListener implements DialogInterface.OnClickListener {

  final SceneModeItemPickerClickListener owner;

  /**
   * Instantiates a new scene mode picker cancel listener.
   *
   * @param pickerListener the listener that opened the picker
   */
  SceneModePickerCancelListener(SceneModeItemPickerClickListener pickerListener) {
    this.owner = pickerListener;
  }

  @Override
  public final void onClick(DialogInterface dialoginterface, int which) {
  }
}
