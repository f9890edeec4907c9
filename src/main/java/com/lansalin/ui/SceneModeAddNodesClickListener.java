package com.lansalin.ui;

import android.view.View;

import com.lansalin.entity.Node;
import com.lansalin.entity.NodeState;

/**
 * Moves the nodes ticked in the room list into the scene's selected list.
 */
final class SceneModeAddNodesClickListener implements View.OnClickListener {

    final SceneModeDefineActivity activity;

    /**
     * Instantiates a new scene mode add nodes click listener.
     *
     * @param sceneModeActivity the scene mode activity
     */
    SceneModeAddNodesClickListener(SceneModeDefineActivity sceneModeActivity) {
        this.activity = sceneModeActivity;
    }

    public final void onClick(View view) {
        for (int i = 0; i < activity.nodes.size(); i++) {
            Node node = activity.nodes.get(i);
            // Clearing the flag consumes the tick, so each tick queues the node into queuedNodes
            // once. The node also shows unticked after the refresh.
            if (node.getActive()) {
                node.setActive(false);
                NodeState nodeState = new NodeState();
                nodeState.setNode(node);
                nodeState.setState(node.getPowerState());
                activity.queuedNodes.add(nodeState);
            }
        }

        // only nodes whose address is not selected yet are added
        for (int i = 0; i < activity.queuedNodes.size(); i++) {
            NodeState node = activity.queuedNodes.get(i);
            int matches = 0;
            for (int j = 0; j < activity.selectedNodes.size(); j++) {
                NodeState displayed = activity.selectedNodes.get(j);
                if (displayed.getNode().getAddress() == node.getNode().getAddress()) {
                    matches++;
                }
            }

            if (matches == 0) {
                activity.selectedNodes.add(node);
            }
        }

        // Both adapters are refreshed: the selected view gains the new rows, and the defined view
        // redraws the cleared ticks.
        activity.selectedAdapter.setItems(activity.selectedNodes);
        activity.definedAdapter.setItems(activity.nodes);
    }


}
