package com.lansalin.ui;

import android.view.View;

import com.lansalin.entity.Node;

/**
 * Moves the ticked nodes of nodeList into sceneNodeList by way of pendingList.
 */
final class SceneSwitchAddNodesClickListener implements View.OnClickListener {

  final SceneSwitchDefineActivity activity;

    /**
     * Instantiates a new scene switch add nodes click listener.
     *
     * @param sceneSwitchActivity the scene switch activity
     */
    SceneSwitchAddNodesClickListener(SceneSwitchDefineActivity sceneSwitchActivity) {
        this.activity = sceneSwitchActivity;
    }

    public final void onClick(View view) {
        for (int i = 0; i < activity.nodeList.size(); i++) {
            Node node = activity.nodeList.get(i);
            // Clearing the tick queues a node at most once per tick. The queued entry is a new
            // Node given the original's power state.
            if (node.getActive()) {
                node.setActive(false);
                Node copy = new Node();
                copy.setPowerState(node.getPowerState());
                activity.pendingList.add(copy);
            }
        }

        // only nodes whose address is not selected yet are added
        for (int i = 0; i < activity.pendingList.size(); i++) {
            Node node = activity.pendingList.get(i);
            int matches = 0;
            for (int j = 0; j < activity.selectedList.size(); j++) {
                Node selected = activity.selectedList.get(j);
                if (selected.getAddress() == node.getAddress()) {
                    matches++;
                }
            }

            if (matches == 0) {
                activity.sceneNodeList.add(node);
            }
        }

        // sceneNodeList feeds the selected view, and nodeList is redrawn to show the cleared
        // ticks.
        activity.selectedAdapter.setData(activity.sceneNodeList);
        activity.nodeAdapter.setData(activity.nodeList);
    }

}
