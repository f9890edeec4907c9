package com.lansalin.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.lansalin.entity.Node;

/**
 * Starts a drag of a scene node so that it can be dropped for deletion.
 */
final class SceneSwitchLongClickDragListener implements AdapterView.OnItemLongClickListener {

  final SceneSwitchDefineActivity activity;

  /**
     * Instantiates a new scene switch long click drag listener.
     *
     * @param sceneSwitchActivity the scene switch activity
     */
    SceneSwitchLongClickDragListener(SceneSwitchDefineActivity sceneSwitchActivity) {
        this.activity = sceneSwitchActivity;
    }

  @Override
  public final boolean onItemLongClick(AdapterView<?> adapterview, View view, int index, long l) {
    // No clip data travels with the drag. The address reaches SceneSwitchDragListener through
    // activity.draggedAddress instead.
    view.startDrag(null, new View.DragShadowBuilder(view), null, 0);
      Node node = this.activity.sceneBeanList.get(index);
      this.activity.draggedAddress = node.getAddress();
      Log.d("SceneModeDefineActivity", "drap begin :"+this.activity.draggedAddress);
    // Returning false does not mark the long press as consumed.
    return false;
  }

}
