package com.lansalin.ui;

import android.content.DialogInterface;

/**
 * Negative-button handler with an empty body. AlertDialog closes itself after any button click, so
 * cancelling just closes the picker.
 */
final class SceneModeCancelListener2 implements DialogInterface.OnClickListener {

  final SceneModeItemPickerClickListener owner;

  /**
   * Instantiates a new scene mode cancel listener2.
   *
   * @param pickerListener the listener that opened the picker
   */
  SceneModeCancelListener2(SceneModeItemPickerClickListener pickerListener) {
    this.owner = pickerListener;
  }

  @Override
  public final void onClick(DialogInterface dialoginterface, int which) {
  }
}
