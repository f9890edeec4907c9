/*
 * Negative button of the scene picker. Its body is empty, so pressing it only closes the dialog
 * through standard AlertDialog button handling and changes nothing.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class DeviceSettingSceneCancelListener implements DialogInterface.OnClickListener {
    DeviceSettingSceneCancelListener(final DeviceSettingSceneDialogClickListener activity){
        super();
        this.activity = activity;
    }
    final DeviceSettingSceneDialogClickListener activity;

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
    }
}
