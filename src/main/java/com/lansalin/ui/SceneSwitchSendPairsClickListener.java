package com.lansalin.ui;

import android.util.Log;
import android.view.View;

import com.lansalin.entity.Node;
import com.lansalin.socket.StringList;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Saves the switch scene by sending every node in sceneBeanList with its power state.
 */
final class SceneSwitchSendPairsClickListener implements View.OnClickListener {

  final SceneSwitchDefineActivity activity;

    /**
     * Instantiates a new scene switch send pairs click listener.
     *
     * @param sceneSwitchActivity the scene switch activity
     */
    SceneSwitchSendPairsClickListener(SceneSwitchDefineActivity sceneSwitchActivity) {
        this.activity = sceneSwitchActivity;
    }

    @Override
    public final void onClick(View view) {
        // Each row is [address, powerState] as decimal text, so address 7 with power state 0 gives
        // ["7", "0"]. Rows keep sceneBeanList order, and an empty list is still sent.
        List<StringList> arraylist = new ArrayList<StringList>();
        int size = activity.sceneBeanList.size();
        int i;
        for (i=0; i<size; i++) {
            Node node = activity.sceneBeanList.get(i);
            StringList list = new StringList();
            list.addItem(String.valueOf(node.getAddress()));
            list.addItem(String.valueOf(node.getPowerState()));
            arraylist.add(list);
            Log.d("SceneModeDefineActivity", (new StringBuilder()).append("pair:").append(
                    node.getAddress()).append(":").append(
                    node.getPowerState())
                    .toString());
        }
        try {
            activity.hostManager.saveSceneNodes(activity.sceneId, arraylist);
            return;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
