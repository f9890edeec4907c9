/*
 * Confirm button of the delete dialog on DeviceManagerActivity. It asks hostManager to delete the
 * node at selectedPosition in devices, then refreshes deviceAdapter. selectedPosition must be set
 * before the dialog is shown.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class DeleteDeviceConfirmListener implements
		DialogInterface.OnClickListener {
	final DeviceManagerActivity activity;

	DeleteDeviceConfirmListener(DeviceManagerActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		try {
			activity.hostManager
					.deleteNode(activity.devices
									.get(activity.selectedPosition)
									.getAddress());
			System.out
					.println(";;;;;;;;;"
							+ activity.devices
									.get(activity.selectedPosition)
									.getAddress());
			activity.deviceAdapter
					.notifyDataSetChanged();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		// Dismissed even when the request failed and the list was not refreshed.
		paramDialogInterface.dismiss();
	}
}
