/*
 * Closes the alert that IrcUpdateClickListener shows when the edited name clashes with another
 * device, so the user can change it and retry.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class UpdateNameExistsDismissListener implements DialogInterface.OnClickListener {
	final IrcUpdateClickListener owner;
	
	UpdateNameExistsDismissListener(IrcUpdateClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
