/*
 * Negative-button handler for a dialog on the all-node screen. It calls cancel rather than
 * dismiss, so any cancel listener on the dialog also runs.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class AllNodeDialogCancelListener implements DialogInterface.OnClickListener {
	final AllNodeControlActivity activity;
	AllNodeDialogCancelListener(AllNodeControlActivity activity) {
		this.activity = activity;
	}
	public final void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
