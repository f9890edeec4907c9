/*
 * Binds the alarm chosen in the spinner to the selected device through hostManager. The dialog is
 * closed whatever the outcome.
 */
package com.lansalin.ui;

import android.view.View;

import java.io.UnsupportedEncodingException;

final class DeviceManagerBindClickListener implements View.OnClickListener {
    DeviceManagerBindClickListener(final DeviceManagerActivity activity){
        super();
        this.activity = activity;
    }
    final DeviceManagerActivity activity;

    @Override
    public void onClick(final View v) {
        try {
            // With no alarms there is no valid alarmCode, so a toast reports the missing command
            // code instead of sending a bind.
            if (activity.alarms.size() != 0) {
                // The alarm comes from alarmCode, which the spinner listeners set.
                activity.hostManager.bindAlarmLight(activity.devices.get(activity.selectedPosition).getAddress(), activity.alarmCode);
                activity.roomAdapter.notifyDataSetChanged();
            } else {
                activity.showToast("命令码不存在，无效关联");
            }
        } catch (final UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // This runs after the try, so the dialog also closes when an encoding error was caught.
        activity.dialog.dismiss();
    }
}
