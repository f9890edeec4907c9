/*
 * Saves the mode scene by sending one row per entry of selectedNodes to hostManager.saveSceneNodes
 * under activity.sceneId. Each row pairs the node's address with its state, so the states set by
 * the toggle listener are the ones that get saved.
 */
package com.lansalin.ui;

import android.util.Log;
import android.view.View;

import com.lansalin.entity.NodeState;
import com.lansalin.socket.StringList;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

final class SceneModeSendPairsClickListener implements View.OnClickListener {

  final SceneModeDefineActivity activity;

    /**
     * Instantiates a new scene mode send pairs click listener.
     *
     * @param sceneModeActivity the scene mode activity
     */
    SceneModeSendPairsClickListener(SceneModeDefineActivity sceneModeActivity) {
        this.activity = sceneModeActivity;
    }

    @Override
    public final void onClick(View view) {
        // Rows keep selectedNodes order, so address 5 with state 0 gives ["5", "0"]. An empty
        // selection still sends an empty list.
        List<StringList> arraylist = new ArrayList<StringList>();
        int size = activity.selectedNodes.size();
        int index;
        for (index=0; index<size; index++) {
            NodeState node = activity.selectedNodes.get(index);
            StringList list = new StringList();
            list.addItem(String.valueOf(node.getNode().getAddress()));
            list.addItem(String.valueOf(node.getState()));
            arraylist.add(list);
            Log.d("SceneModeDefineActivity", (new StringBuilder()).append("pair:").append(
                    node.getNode().getAddress()).append(":").append(
                    node.getState())
                    .toString());
        }
        try {
            activity.hostManager.saveSceneNodes(activity.sceneId, arraylist);
            return;
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is only printed, and the user is not told.
            e.printStackTrace();
        }
    }
}
