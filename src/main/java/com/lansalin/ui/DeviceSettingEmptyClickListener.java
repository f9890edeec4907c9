/*
 * Accepts clicks and does nothing with them, holding the setting activity only as a field.
 */
package com.lansalin.ui;

import android.view.View;

final class DeviceSettingEmptyClickListener implements View.OnClickListener {
    DeviceSettingEmptyClickListener(final DeviceSettingActivity activity){
        super();
        this.activity = activity;
    }
    final DeviceSettingActivity activity;

    @Override
    public void onClick(final View v) {
        // No action is bound to this button.
    }
}
