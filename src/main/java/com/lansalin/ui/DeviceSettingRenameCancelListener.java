/*
 * Cancel button of the rename dialog. It dismisses the dialog, so the node keeps its name and no
 * host request is sent.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class DeviceSettingRenameCancelListener implements DialogInterface.OnClickListener {
    DeviceSettingRenameCancelListener(final DeviceSettingRenameClickListener activity){
        super();
        this.activity = activity;
    }
    final DeviceSettingRenameClickListener activity;

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
