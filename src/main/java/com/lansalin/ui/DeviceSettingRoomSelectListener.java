/*
 * Handles a pick in the room list. It takes the Area at the picked index, shows its name on the
 * room label, and asks hostManager to set the current node's room to that area's id.
 */
package com.lansalin.ui;

import android.content.DialogInterface;
import android.util.Log;

import com.lansalin.entity.Area;

final class DeviceSettingRoomSelectListener implements DialogInterface.OnClickListener {
    DeviceSettingRoomSelectListener(final DeviceSettingRoomDialogClickListener activity, final String[] roomNames){
        super();
        this.activity = activity;
        this.roomNames = roomNames;
    }
    final DeviceSettingRoomDialogClickListener activity;
    /**
     * Names in the same order as deviceList, so one index serves both.
     */
    private final String[] roomNames;

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        final Area area = (Area) activity.activity.deviceList.get(which);
        Log.d("DeviceSettingActivity", "select room :" + area.getId() + ":at " + which + ":name:" + area.getName());
        // The label is set before the hostManager call.
        activity.activity.roomView.setText(roomNames[which]);
        try {
            activity.activity.hostManager.setNodeRoom(activity.activity.currentNode.getAddress(), area.getId());
        } catch (final RuntimeException e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
