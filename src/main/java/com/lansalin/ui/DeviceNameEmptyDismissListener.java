/*
 * Button for the empty-name dialog raised by CameraSubSaveClickListener. It only dismisses the
 * dialog, so the user stays on the edit screen.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class DeviceNameEmptyDismissListener implements
		DialogInterface.OnClickListener {
	final CameraSubSaveClickListener activity;

	DeviceNameEmptyDismissListener(CameraSubSaveClickListener paramCameraSubSaveClickListener) {
		activity = paramCameraSubSaveClickListener;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
	}
}
