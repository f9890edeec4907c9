package com.lansalin.ui;

import android.util.Log;
import android.view.DragEvent;
import android.view.View;

import com.lansalin.socket.StringList;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Drop target for dragged scene nodes. A drop deletes the node whose address the long-click
 * listener recorded.
 */
final class SceneModeDragListener implements View.OnDragListener {

    final SceneModeDefineActivity activity;

    /**
     * Instantiates a new scene mode drag listener.
     *
     * @param sceneModeActivity the scene mode activity
     */
    SceneModeDragListener(SceneModeDefineActivity sceneModeActivity) {
        this.activity = sceneModeActivity;
    }

    public final boolean onDrag(View view, DragEvent dragEvent) {
        switch (dragEvent.getAction()) {
            // Returning true on start keeps this view receiving events for the drag, including the
            // drop.
            case DragEvent.ACTION_DRAG_STARTED :	
            case DragEvent.ACTION_DRAG_ENTERED :
                return true;
            // The row is [draggedAddress, "1"], so address 12 gives ["12", "1"].
            case DragEvent.ACTION_DROP :	
                List<StringList> arraylist =  new ArrayList<StringList>();
                StringList item = new StringList();
                item.addItem(String.valueOf(activity.draggedAddress));
                item.addItem("1");
                arraylist.add(item);
                Log.d("SceneModeDefineActivity", (new StringBuilder()).append("drap begin :").append(activity.draggedAddress).toString());
                try {
                    this.activity.hostManager.deleteSceneNodes(activity.sceneId, arraylist);
                    return true;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // The drop is reported as handled even when the send threw.
                    return true;
                }
            default :
                return false;
        }
    }
}
