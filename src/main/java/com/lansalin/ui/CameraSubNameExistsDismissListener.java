/*
 * Dialog button handler built with a CameraSubSaveClickListener. Its click only closes the alert
 * and saves nothing.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

/**
 * Closes the name-already-exists alert so the user can enter another name.
 */
final class CameraSubNameExistsDismissListener implements
		DialogInterface.OnClickListener {
	/**
	 * Set once in the constructor and not read in this class.
	 */
	final CameraSubSaveClickListener activity;

	CameraSubNameExistsDismissListener(CameraSubSaveClickListener paramCameraSubSaveClickListener) {
		activity = paramCameraSubSaveClickListener;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
	}
}
