package com.lansalin.ui;

import android.content.DialogInterface;

/**
 * Cancel handler of the timer dialog. It closes the dialog and leaves the timer as it is.
 */
final class SceneTimingDismissListener implements DialogInterface.OnClickListener {

  final SceneTimingLongClickListener owner;

  /**
   * Instantiates a new scene timing dismiss listener.
   *
   * @param longClickListener the listener that opened the dialog
   */
  SceneTimingDismissListener(SceneTimingLongClickListener longClickListener) {
    this.owner = longClickListener;
  }

  /**
   * click listener of the button.
   *
   * @param dialog the dialog
   * @param which the which
   */
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

}
