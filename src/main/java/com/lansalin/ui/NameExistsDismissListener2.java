package com.lansalin.ui;

import android.content.DialogInterface;

/**
 * Closes the name-already-exists alert so the user can enter another name.
 */
final class NameExistsDismissListener2 implements
		DialogInterface.OnClickListener {
	final CameraSubSaveClickListener activity;

	NameExistsDismissListener2(CameraSubSaveClickListener paramCameraSubSaveClickListener) {
		activity = paramCameraSubSaveClickListener;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
	}
}
