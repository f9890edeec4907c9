/*
 * On a dialog click, opens a second dialog asking whether to delete the shortcut. The confirm
 * button gets a SceneShortCutDeleteConfirmListener carrying this listener and the scene, and the
 * cancel button gets a SceneShortCutDeleteCancelListener.
 */
package com.lansalin.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lansalin.entity.Scene;

final class ShortCutDeleteDialogListener implements
    DialogInterface.OnClickListener {

  ShortCutDeleteDialogListener(SceneModeActivity activity,Scene scene) {
    this.activity = activity;
    this.scene = scene;
  }
  final SceneModeActivity activity;
  private final Scene scene;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
    builder.setTitle("提示:确定删除快捷方式吗？");
    // The scene passed on is the one fixed in this listener's constructor.
    builder.setPositiveButton("确定", new SceneShortCutDeleteConfirmListener(this,
        this.scene));
    builder.setNegativeButton("取消",
        new SceneShortCutDeleteCancelListener(this));
    AlertDialog dialog2 = builder.create();
    dialog2.show();
  }
}
