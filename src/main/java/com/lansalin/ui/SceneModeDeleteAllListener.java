package com.lansalin.ui;

import android.content.DialogInterface;
import android.util.Log;

import com.lansalin.entity.NodeState;
import com.lansalin.socket.StringList;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Positive-button handler of the delete-all dialog. It asks the client to remove every node in
 * selectedNodes from the scene sceneId.
 */
final class SceneModeDeleteAllListener implements DialogInterface.OnClickListener {

    final SceneModeDefineDeleteListener holder;

  /**
     * Instantiates a new scene mode delete all listener.
     *
     * @param listener the listener that opened the dialog
     */
  SceneModeDeleteAllListener(SceneModeDefineDeleteListener listener) {
    this.holder = listener;
  }

  @Override
  public final void onClick(DialogInterface dialoginterface, int i) {
    // Each row holds the node's address as decimal text and the flag "1", as the drop handler's
    // row does. An empty selection still sends an empty list.
    List<StringList> arraylist = new ArrayList<StringList>();
    int size = holder.activity.selectedNodes.size();
      int index=0;
    while(index<size) {
      NodeState node = holder.activity.selectedNodes.get(index);
      StringList list = new StringList();
      list.addItem(String.valueOf(node.getNode().getAddress()));
      list.addItem("1");
      arraylist.add(list);
      index++;
    }
    Log.d("SceneModeDefineActivity", "del all SelList node "+arraylist.size());
    try {
      holder.activity.hostManager.deleteSceneNodes(holder.activity.sceneId, arraylist);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    // The dialog closes even when the send threw.
    dialoginterface.dismiss();
  }
}
