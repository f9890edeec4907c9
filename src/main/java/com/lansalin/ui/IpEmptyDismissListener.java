/*
 * Button for the empty-IP dialog shown by CameraSubSaveClickListener. It only dismisses the
 * dialog, leaving the edit screen open for an address.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class IpEmptyDismissListener implements
		DialogInterface.OnClickListener {
	final CameraSubSaveClickListener activity;

	IpEmptyDismissListener(CameraSubSaveClickListener paramCameraSubSaveClickListener) {
		activity = paramCameraSubSaveClickListener;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
	}
}
