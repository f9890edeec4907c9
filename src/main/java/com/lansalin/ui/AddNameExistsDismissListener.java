/*
 * Closes the alert that IrcAddClickListener shows when the new name is already taken, so the user
 * can edit it and retry.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class AddNameExistsDismissListener implements DialogInterface.OnClickListener {
	final IrcAddClickListener owner;
	
	AddNameExistsDismissListener(IrcAddClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
