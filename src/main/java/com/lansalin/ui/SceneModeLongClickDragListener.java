package com.lansalin.ui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.lansalin.entity.Node;

/**
 * Starts dragging a selected node so that it can be dropped for deletion.
 */
final class SceneModeLongClickDragListener implements AdapterView.OnItemLongClickListener {

  final SceneModeDefineActivity activity;

  /**
   * Instantiates a new scene mode long click drag listener.
   *
   * @param sceneModeActivity the scene mode activity
   */
  SceneModeLongClickDragListener(SceneModeDefineActivity sceneModeActivity) {
    this.activity = sceneModeActivity;
  }

  @Override
  public final boolean onItemLongClick(AdapterView<?> adapterview, View view, int index, long l) {
    // The drag carries no clip data. The node's address is left in activity.draggedAddress for the
    // drop handler to read.
    view.startDrag(null, new View.DragShadowBuilder(view), null, 0);
    Node node = this.activity.selectedNodes.get(index).getNode();
      this.activity.draggedAddress = node.getAddress();
      Log.d("SceneModeDefineActivity", "drap begin :"+this.activity.draggedAddress);
    // Returning false leaves the long press unconsumed.
    return false;
  }

}
