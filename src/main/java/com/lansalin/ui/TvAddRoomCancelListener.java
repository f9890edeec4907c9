/*
 * Closes the add-room dialog from its "取消" button with dismiss(); deviceList and the saved
 * configuration stay unchanged.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class TvAddRoomCancelListener implements DialogInterface.OnClickListener {

	TvAddRoomCancelListener(TvItemClickListener parent) {
		super();
		this.parent = parent;
	}

	final TvItemClickListener parent;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
