/*
 * Handles a tap on a room. It records the room as selectedRoom, asks hostManager for that room's
 * nodes, and clears the current device list so the adapter shows it empty until new nodes arrive.
 */
package com.lansalin.ui;

import android.view.View;
import android.widget.AdapterView;

import java.io.UnsupportedEncodingException;

public final class DeviceManagerItemClickListener implements AdapterView.OnItemClickListener {
    public DeviceManagerItemClickListener(final DeviceManagerActivity activity){
        super();
        this.activity = activity;
    }
    final DeviceManagerActivity activity;

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        activity.selectedRoom = activity.rooms.get(position);
        try {
            // Room id 0 is requested with -1 in its place, while any other id is passed through as
            // is.
            if (activity.selectedRoom.getId() == 0) {
                activity.hostManager.requestNodes(-1, -1, "NodeSubSys");
                // The list is cleared only after the request has been sent, in both branches.
                activity.devices.clear();
            } else {
                activity.hostManager.requestNodes(activity.selectedRoom.getId(), -1, "NodeSubSys");
                activity.devices.clear();
            }
            System.out.println("////////////" + activity.selectedRoom.getId());
        } catch (final UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The adapter is refreshed only if it has been set, since it can be null here.
        if (activity.deviceAdapter != null)
            activity.deviceAdapter.notifyDataSetChanged();
    }
}
