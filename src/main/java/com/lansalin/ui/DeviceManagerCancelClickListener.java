/*
 * Closes the activity's shared dialog without sending anything to the host.
 */
package com.lansalin.ui;

import android.view.View;

final class DeviceManagerCancelClickListener implements View.OnClickListener {
    DeviceManagerCancelClickListener(final DeviceManagerActivity activity){
        super();
        this.activity = activity;
    }
    final DeviceManagerActivity activity;

    @Override
    public void onClick(final View v) {
        activity.dialog.dismiss();
    }
}
