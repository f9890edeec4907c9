package com.lansalin.ui;

import android.util.Log;
import android.view.DragEvent;
import android.view.View;

import com.lansalin.socket.StringList;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Drop target for scene switch nodes. It reads the address recorded at the long press.
 */
final class SceneSwitchDragListener implements View.OnDragListener {

    final SceneSwitchDefineActivity activity;

    /**
     * Instantiates a new scene switch drag listener.
     *
     * @param sceneSwitchActivity the scene switch activity
     */
    SceneSwitchDragListener(SceneSwitchDefineActivity sceneSwitchActivity) {
        this.activity = sceneSwitchActivity;
    }

    /**
     * the drag listener of scene switch node; a dropped node is sent for deletion.
     * @param view the view
     * @param dragEvent the event
     * @return whether the event is handled
     */
    public final boolean onDrag(View view, DragEvent dragEvent) {

        switch (dragEvent.getAction()) {
            // The start must be accepted, or the view gets no further events for this drag,
            // including the drop.
            case DragEvent.ACTION_DRAG_STARTED :
            case DragEvent.ACTION_DRAG_ENTERED :
                return true;
            // The row is [draggedAddress, "1"], so address 9 gives ["9", "1"].
            case DragEvent.ACTION_DROP :

                List<StringList> arraylist =  new ArrayList<StringList>();
                StringList item = new StringList();
                item.addItem(String.valueOf(activity.draggedAddress));
                item.addItem("1");
                arraylist.add(item);
                Log.d("SceneModeDefineActivity", (new StringBuilder()).append("drap begin :").append(
                        activity.draggedAddress).toString());
                try {
                    this.activity.hostManager.deleteSceneNodes(activity.sceneId, arraylist);
                    return true;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // Reported as handled even if the send threw.
                    return true;
                }
            // Location, exit and end events return false.
            default :
                return false;
        }
    }
}
