package com.lansalin.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lansalin.entity.Node;

/**
 * Tapping an entry of sceneBeanList flips its active flag and redraws the selected list.
 */
final class SceneSwitchItemToggleListener implements AdapterView.OnItemClickListener {

  final SceneSwitchDefineActivity activity;

  /**
     * Instantiates a new scene switch item toggle listener.
     *
     * @param sceneSwitchActivity the scene switch activity
     */
    SceneSwitchItemToggleListener(SceneSwitchDefineActivity sceneSwitchActivity) {
        this.activity = sceneSwitchActivity;
    }

    public final void onItemClick(AdapterView<?> adapterview, View view, int index, long l) {


      Node nodeState = activity.sceneBeanList.get(index);

      // Flips the flag between true and false and leaves the power state as it is.
      if(nodeState.getActive()){
        nodeState.setActive(false);
      }else{
        nodeState.setActive(true);
      }


    activity.selectedAdapter.setItems(activity.sceneBeanList);
  }
}
