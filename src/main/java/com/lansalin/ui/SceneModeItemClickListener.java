/*
 * Item click handler for the scene list that records the tapped scene as the activity's
 * selectedScene and then shows a not-yet-available toast.
 */
package com.lansalin.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lansalin.entity.Scene;

final class SceneModeItemClickListener implements
    AdapterView.OnItemClickListener {

  SceneModeItemClickListener(SceneModeActivity activity) {
    this.activity = activity;
  }
  final SceneModeActivity activity;

  @Override
  public final void onItemClick(AdapterView<?> parent, View view,
      int position, long id) {
    // position indexes the activity's scenes list directly, so the adapter must list scenes in the
    // same order.
    this.activity.selectedScene = (Scene) this.activity.scenes
        .get(position);
    this.activity.showToast("功能暂未开放");
  }
}
