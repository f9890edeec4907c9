/*
 * Long-pressing a scene offers to cancel its timer. The scene is kept in
 * activity.sceneToUnschedule, which SceneTimingCancelConfirmListener reads when the user confirms.
 * A scene whose timer is not enabled only gets a toast.
 */
package com.lansalin.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

final class SceneTimingLongClickListener implements AdapterView.OnItemLongClickListener {

  final SceneTimingActivity activity;

  /**
   * Instantiates a new scene timing long click listener.
   *
   * @param timingActivity the scene timing activity
   */
  SceneTimingLongClickListener(SceneTimingActivity timingActivity) {
    this.activity = timingActivity;
  }

  public final boolean onItemLongClick(AdapterView<?> adapterview, View view, int index, long l) {

    this.activity.sceneToUnschedule = this.activity.scenes.get(index);

    if (activity.sceneToUnschedule.getEnabled()) {
      AlertDialog.Builder abuilder = new AlertDialog.Builder(this.activity);
      abuilder.setTitle("温馨提示：您要取消定时吗?");

      abuilder.setPositiveButton("确定",new SceneTimingCancelConfirmListener(this));
      abuilder.setNegativeButton("取消",new SceneTimingDismissListener(this));
      abuilder.create().show();

    }else{
      this.activity.showToast("该设备没有定时,无需删除");
    }
    // Returning true consumes the long press, so no ordinary item click follows it.
    return true;
  }

}
