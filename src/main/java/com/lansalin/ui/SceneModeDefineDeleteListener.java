/*
 * On click, opens a confirmation dialog over the SceneModeDefineActivity asking whether to delete.
 * The confirm button gets a SceneModeDeleteAllListener and the cancel button a
 * SceneModeDeleteAllCancelListener, each built with this listener.
 */
package com.lansalin.ui;

import android.app.AlertDialog;
import android.view.View;

final class SceneModeDefineDeleteListener implements
    View.OnClickListener {

  SceneModeDefineDeleteListener(SceneModeDefineActivity activity) {
    this.activity = activity;
  }
  final SceneModeDefineActivity activity;

  @Override
  public final void onClick(View v) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
    builder.setTitle("提示：确定删除吗？");
    builder.setPositiveButton("确定", new SceneModeDeleteAllListener(this));
    builder.setNegativeButton("取消", new SceneModeDeleteAllCancelListener(
        this));
    AlertDialog dialog = builder.create();
    dialog.show();
  }
}
