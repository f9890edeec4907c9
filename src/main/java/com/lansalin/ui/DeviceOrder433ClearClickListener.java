/*
 * Clears the 433 command stored for the current node address and selected type, and empties the
 * command text view. It then returns to the device manager screen and finishes this one.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

import java.io.UnsupportedEncodingException;

final class DeviceOrder433ClearClickListener implements View.OnClickListener {
    DeviceOrder433ClearClickListener(final DeviceOrder433Activity activity){
        super();
        this.activity = activity;
    }
    final DeviceOrder433Activity activity;

	@Override
    public void onClick(final View v) {
		try {
            // The view is emptied only if the clear call throws no encoding error.
            activity.hostManager.clear433Command(activity.nodeAddress, activity.selectedTypeId);
            activity.orderView.setText("");
		} catch (final UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		final Intent intent = new Intent();
		// FLAG_ACTIVITY_CLEAR_TOP reuses an existing device manager instance and removes the
		// activities above it.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setClass(activity, DeviceManagerActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
