package com.lansalin.ui;

import android.content.DialogInterface;

/**
 * Empty negative-button handler. AlertDialog dismisses itself after a button click, so this only
 * closes the picker.
 */
final class SceneSwitchCancelListener implements DialogInterface.OnClickListener {

  final SceneSwitchItemPickerClickListener owner;

  /**
     * Instantiates a new scene switch cancel listener.
     *
     * @param pickerListener the listener that opened the picker
     */
    SceneSwitchCancelListener(SceneSwitchItemPickerClickListener pickerListener) {
        this.owner = pickerListener;
    }

  @Override
  public final void onClick(DialogInterface dialoginterface, int which) {
  }
}
