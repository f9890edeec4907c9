/*
 * Dialog button for DeviceManagerActivity that only dismisses the dialog passed to onClick,
 * whatever button index is given.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class DismissDeviceDialogListener implements
		DialogInterface.OnClickListener {
	final DeviceManagerActivity activity;

	DismissDeviceDialogListener(DeviceManagerActivity paramDeviceManagerActivity) {
		activity = paramDeviceManagerActivity;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
	}
}
