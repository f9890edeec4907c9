/*
 * Dialog confirm handler that asks hostManager to delete the captured scene by id. A scene whose
 * type equals the room_manager_add drawable id is refused with a toast instead.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

import com.lansalin.R;
import com.lansalin.entity.Scene;

final class SceneModeDeleteListener implements
    DialogInterface.OnClickListener {

  SceneModeDeleteListener(SceneModeActivity activity,Scene scene) {
    this.activity = activity;
    this.scene = scene;
  }
  final SceneModeActivity activity;
  private final Scene scene;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // The early return skips the dismiss below, so the dialog stays open after the refusal toast.
    if (this.scene.getSceneType() == R.drawable.room_manager_add) {
      this.activity.showToast("这个不能被删除...");
      return;
    }
    try {
      this.activity.hostManager.deleteScene(this.scene
          .getSceneId());
    } catch (RuntimeException e) {
      e.printStackTrace();
    }
    // Runs even when the removal request fails.
    dialog.dismiss();
  }
}
