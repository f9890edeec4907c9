/*
 * Button handler that only dismisses the shared activity.dialog of DeviceManagerActivity and sends
 * nothing to the host.
 */
package com.lansalin.ui;

import android.view.View;

final class DeviceManagerDismissListener implements
		View.OnClickListener {
	final DeviceManagerActivity activity;

	DeviceManagerDismissListener(DeviceManagerActivity paramDeviceManagerActivity) {
		activity = paramDeviceManagerActivity;
	}

	public final void onClick(View view) {
		activity.dialog.dismiss();
	}
}
