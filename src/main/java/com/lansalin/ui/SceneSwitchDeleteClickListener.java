/*
 * Asks for confirmation before the switch scene's nodes are deleted. The positive button hands
 * over to SceneSwitchDeleteConfirmListener, which sends every sceneBeanList address for deletion,
 * while the negative button only closes the dialog.
 */
package com.lansalin.ui;

import android.app.AlertDialog;
import android.view.View;

final class SceneSwitchDeleteClickListener implements View.OnClickListener {

  final SceneSwitchDefineActivity activity;

  /**
     * Instantiates a new scene switch delete click listener.
     *
     * @param sceneSwitchActivity the scene switch activity
     */
    SceneSwitchDeleteClickListener(SceneSwitchDefineActivity sceneSwitchActivity) {
        this.activity = sceneSwitchActivity;
    }

  @Override
  public final void onClick(View view) {
    AlertDialog.Builder abuilder = new AlertDialog.Builder(this.activity);
    abuilder.setTitle("提示：确定删除吗？");
    // Both button handlers get this listener and reach the activity through it.
    abuilder.setPositiveButton("确定", new SceneSwitchDeleteConfirmListener(this));
    abuilder.setNegativeButton("取消", new SceneSwitchDeleteCancelListener(this));
    abuilder.create().show();
  }
}
