package com.lansalin.ui;

import android.content.DialogInterface;
import android.util.Log;

import com.lansalin.entity.Node;
import com.lansalin.socket.StringList;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Confirm handler of the delete dialog. It sends a delete request for sceneId and then closes the
 * dialog.
 */
final class SceneSwitchDeleteConfirmListener implements DialogInterface.OnClickListener {

  final SceneSwitchDeleteClickListener owner;

  /**
     * Instantiates a new scene switch delete confirm listener.
     *
     * @param deleteListener the listener that opened the dialog
     */
    SceneSwitchDeleteConfirmListener(SceneSwitchDeleteClickListener deleteListener) {
        this.owner = deleteListener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        List<StringList> arraylist = new ArrayList<StringList>();
        int size = owner.activity.sceneBeanList.size();
        int index;
        // Each row holds the node's address as decimal text and the flag "1", as the drop's does.
        for (index=0; index<size; index++) {
            Node node = owner.activity.sceneBeanList.get(index);
            StringList list = new StringList();
            list.addItem(String.valueOf(node.getAddress()));
            list.addItem("1");
            arraylist.add(list);
        }
        Log.d("SceneModeDefineActivity", "del all SelList node "+arraylist.size());
        try {
            owner.activity.hostManager.deleteSceneNodes(
                    owner.activity.sceneId, arraylist);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Runs even when the send threw, so the dialog never stays open after confirming.
        dialoginterface.dismiss();
    }
}
