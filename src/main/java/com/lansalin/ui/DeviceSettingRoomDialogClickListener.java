/*
 * Builds a fresh pick list of area names from deviceList on each click. A choice goes to the room
 * select listener, which reads the same list by index.
 */
package com.lansalin.ui;

import android.app.AlertDialog;
import android.view.View;

import com.lansalin.entity.Area;

final class DeviceSettingRoomDialogClickListener implements View.OnClickListener {
    DeviceSettingRoomDialogClickListener(final DeviceSettingActivity activity){
        super();
        this.activity = activity;
    }
    final DeviceSettingActivity activity;

    @Override
    public void onClick(final View v) {
        // Each deviceList entry is cast to Area, so any other type makes the loop throw
        // ClassCastException.
        final int count = activity.deviceList.size();
        final String[] spinnerItems = new String[count];
        for (int j = 0; j < count; j++) {
            spinnerItems[j] = ((Area) activity.deviceList.get(j)).getName();
        }

        // The title is the first area's name, or none when there is no area.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(
                count > 0 ? ((Area) activity.deviceList.get(0)).getName() : "").setItems(
                spinnerItems, new DeviceSettingRoomSelectListener(this, spinnerItems)
        ).setNegativeButton("取消",
                new DeviceSettingRoomCancelListener(this));

        // The dialog is built on every click, so changes to deviceList appear the next time it
        // opens.
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
