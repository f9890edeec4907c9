package com.lansalin.ui;

import android.content.DialogInterface;

/**
 * Cancel handler of the delete dialog. It closes the dialog without sending anything to the
 * client.
 */
final class SceneSwitchDeleteCancelListener implements DialogInterface.OnClickListener {

  /**
     * Instantiates a new scene switch delete cancel listener.
     *
     * @param deleteListener the listener that opened the dialog
     */
    SceneSwitchDeleteCancelListener(SceneSwitchDeleteClickListener deleteListener) {
        this.owner = deleteListener;
    }

  final SceneSwitchDeleteClickListener owner;

  @Override
  public final void onClick(DialogInterface dialoginterface, int which) {
    dialoginterface.dismiss();
  }
}
