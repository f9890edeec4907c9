package com.lansalin.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog when its view is clicked; the security password dialog uses it for its
 * cancel button.
 */
final class DialogDismissListener implements View.OnClickListener {
	final SecurityDialogListener parent;
	private final Dialog dialog;
	DialogDismissListener(SecurityDialogListener securityDialogListener, Dialog dialog1) {
		parent = securityDialogListener;
		dialog = dialog1;
	}
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
