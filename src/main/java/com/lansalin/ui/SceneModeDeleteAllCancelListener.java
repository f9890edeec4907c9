/*
 * Dialog-button listener created by a SceneModeDefineDeleteListener, which it keeps in holder.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

/**
 * Button handler that only closes its dialog and makes no change to the scene.
 */
final class SceneModeDeleteAllCancelListener implements DialogInterface.OnClickListener {

  final SceneModeDefineDeleteListener holder;

    /**
     * Instantiates a new scene mode delete all cancel listener.
     *
     * @param listener the listener that opened the dialog
     */
    SceneModeDeleteAllCancelListener(SceneModeDefineDeleteListener listener) {
        this.holder = listener;
    }

  /**
   * click listener of the button.
   *
   * @param dialog the dialog
   * @param which the which
   */
  public final void onClick(DialogInterface dialog, int which) {
    // Closes the DialogInterface passed to this call rather than a stored one, so the instance
    // works with whichever dialog it is set on.
    dialog.dismiss();
  }

}
