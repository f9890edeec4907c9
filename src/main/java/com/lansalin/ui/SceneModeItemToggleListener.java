/*
 * Tapping an entry of selectedNodes flips its state between 1 and 0, then hands the list back to
 * selectedAdapter so the row redraws.
 */
package com.lansalin.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lansalin.entity.NodeState;

final class SceneModeItemToggleListener implements AdapterView.OnItemClickListener {

  final SceneModeDefineActivity activity;

  /**
   * Instantiates a new scene mode item toggle listener.
   *
   * @param sceneModeActivity the scene mode activity
   */
  SceneModeItemToggleListener(SceneModeDefineActivity sceneModeActivity) {
    this.activity = sceneModeActivity;
  }

  public final void onItemClick(AdapterView<?> adapterview, View view, int index, long l) {


    NodeState nodeState = activity.selectedNodes.get(index);

    // Only a state of 1 becomes 0; any other value, 0 included, becomes 1.
    if(nodeState.getState()==1){
      nodeState.setState(0);
    }else{
      nodeState.setState(1);
    }


    activity.selectedAdapter.setItems(activity.selectedNodes);
  }
}
