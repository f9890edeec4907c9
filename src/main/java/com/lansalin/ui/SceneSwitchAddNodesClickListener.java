package com.lansalin.ui;

import android.view.View;

import com.lansalin.entity.Node;

/**
 * Moves the ticked nodes of nodeList into sceneBeanList by way of queuedNodes.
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
            // Clearing the tick queues a node at most once per tick.
            if (node.getActive()) {
                node.setActive(false);
                activity.queuedNodes.add(node);
            }
        }

        // only nodes whose address is not selected yet are added
        for (int i = 0; i < activity.queuedNodes.size(); i++) {
            Node node = activity.queuedNodes.get(i);
            int matches = 0;
            for (int j = 0; j < activity.sceneBeanList.size(); j++) {
                Node selected = activity.sceneBeanList.get(j);
                if (selected.getAddress() == node.getAddress()) {
                    matches++;
                }
            }

            if (matches == 0) {
                activity.sceneBeanList.add(node);
            }
        }

        // sceneBeanList feeds the selected view, and nodeList is redrawn to show the cleared
        // ticks.
        activity.selectedAdapter.setItems(activity.sceneBeanList);
        activity.adapter.setItems(activity.nodeList);
    }

}
