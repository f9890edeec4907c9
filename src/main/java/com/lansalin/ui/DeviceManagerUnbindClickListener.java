/*
 * Removes the binding between the selected device and the alarm held in alarmCode through
 * hostManager. The dialog is then closed in every case.
 */
package com.lansalin.ui;

import android.view.View;

import java.io.UnsupportedEncodingException;

final class DeviceManagerUnbindClickListener implements View.OnClickListener {
    DeviceManagerUnbindClickListener(final DeviceManagerActivity activity){
        super();
        this.activity = activity;
    }
    final DeviceManagerActivity activity;

    @Override
    public void onClick(final View v) {
        try {
            // With no alarms, alarmCode holds nothing valid, so a toast is shown instead of
            // sending the unbind.
            if (activity.alarms.size() != 0) {
                activity.hostManager.unbindAlarmLight(activity.devices.get(activity.selectedPosition).getAddress(), activity.alarmCode);
                activity.roomAdapter.notifyDataSetChanged();
            } else {
                activity.showToast("命令码不存在，无效删除");
            }
        } catch (final UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Placed after the try, so an encoding failure still closes the dialog.
        activity.dialog.dismiss();
    }
}
