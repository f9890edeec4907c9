/*
 * Button handler that dismisses the dialog passed to its constructor, so one class can serve any
 * dialog on a CommonOnclickActivty screen.
 */
package com.lansalin.ui;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
	final CommonOnclickActivty activity;
	private final Dialog dialog;

	DialogDismissClickListener(CommonOnclickActivty activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public final void onClick(View paramView) {
		dialog.dismiss();
	}
}
