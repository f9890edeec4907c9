/*
 * Saves the entered 433 command for the node and the selected type. It then clears with -1
 * arguments and requests all nodes before going back to the device manager screen.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

import java.io.UnsupportedEncodingException;

final class DeviceOrder433ConfirmClickListener implements View.OnClickListener {
    DeviceOrder433ConfirmClickListener(final DeviceOrder433Activity activity){
        super();
        this.activity = activity;
    }
    final DeviceOrder433Activity activity;

	@Override
    public void onClick(final View v) {
        System.out.println(new StringBuilder().append(activity.nodeAddress).append("::").append(activity.selectedTypeId).append("::").append(activity.commandText).toString());
		try {
			// A null command text is reported with a toast and nothing is saved, but the clear and
			// reload below still run.
			if (activity.commandText != null)
                activity.hostManager.save433Command(activity.nodeAddress, activity.selectedTypeId, activity.commandText);
			else
				activity.showToast("命令码不存在");
		} catch (final UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		try {
            // Both calls pass -1 and sit in their own try, so an encoding error in the save does
            // not skip them.
            activity.hostManager.clear433Command(-1, -1);
            activity.hostManager.requestNodes(-1, -1, "");
		} catch (final UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		final Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Clearing the top reuses an existing device manager, and finish then removes this screen
		// from the stack.
		intent.setClass(activity, DeviceManagerActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
