/*
 * Dialog button handler holding the CameraSubSaveClickListener that creates it. The click only
 * dismisses, so no save state changes.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

/**
 * Closes the IP-already-exists alert so the user can enter another address.
 */
final class CameraSubIpExistsDismissListener implements
		DialogInterface.OnClickListener {
	/**
	 * Set once in the constructor and not read in this class.
	 */
	final CameraSubSaveClickListener activity;

	CameraSubIpExistsDismissListener(CameraSubSaveClickListener paramCameraSubSaveClickListener) {
		activity = paramCameraSubSaveClickListener;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
	}
}
