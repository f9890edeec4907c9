package com.lansalin.ui;

import android.content.DialogInterface;

/**
 * Confirm handler. It cancels the timer of activity.sceneToUnschedule, the scene last long-pressed,
 * and then closes the dialog.
 */
final class SceneTimingCancelConfirmListener implements DialogInterface.OnClickListener {

  final SceneTimingLongClickListener owner;

  /**
   * Instantiates a new scene timing cancel confirm listener.
   *
   * @param longClickListener the listener that opened the dialog
   */
  SceneTimingCancelConfirmListener(SceneTimingLongClickListener longClickListener) {
    this.owner = longClickListener;
  }

  @Override
  public final void onClick(DialogInterface dialoginterface, int i) {

    this.owner.activity.hostManager.deleteSceneSchedules(
      this.owner.activity.sceneToUnschedule.getSceneId());

    dialoginterface.dismiss();
  }
}
