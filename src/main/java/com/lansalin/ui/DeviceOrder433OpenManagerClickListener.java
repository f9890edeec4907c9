/*
 * Opens the device manager screen with a zoom transition. Unlike the exit and confirm buttons, it
 * does not finish the current activity.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

import com.lansalin.R;

final class DeviceOrder433OpenManagerClickListener implements View.OnClickListener {
    DeviceOrder433OpenManagerClickListener(final DeviceOrder433Activity activity){
        super();
        this.activity = activity;
    }
    final DeviceOrder433Activity activity;

	@Override
    public void onClick(final View v) {
        final Intent intent = new Intent(activity, DeviceManagerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        // This call comes right after startActivity so that the zoom animations replace the
        // default transition.
        activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }
}
