/*
 * Leaves the 433 command screen without saving anything. It goes back to the device manager screen
 * and finishes this activity.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

final class DeviceOrder433ExitClickListener implements View.OnClickListener {
    DeviceOrder433ExitClickListener(final DeviceOrder433Activity activity){
        super();
        this.activity = activity;
    }
    final DeviceOrder433Activity activity;

    @Override
    public void onClick(final View v) {
        final Intent intent = new Intent();
        // The flag brings an existing device manager to the front and removes whatever sits above
        // it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(activity, DeviceManagerActivity.class);
        activity.startActivity(intent);
        activity.finish();
	}

}
