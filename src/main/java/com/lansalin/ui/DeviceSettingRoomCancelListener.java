/*
 * Negative button of the room picker. Its handler body is empty, so pressing it only closes the
 * dialog through standard AlertDialog button handling.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class DeviceSettingRoomCancelListener implements DialogInterface.OnClickListener {
    DeviceSettingRoomCancelListener(final DeviceSettingRoomDialogClickListener activity){
        super();
        this.activity = activity;
    }
    final DeviceSettingRoomDialogClickListener activity;

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
    }
}
