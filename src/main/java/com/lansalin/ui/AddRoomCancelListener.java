/*
 * Cancel-button handler for the add-room dialog that only dismisses the dialog; onClick does not
 * use the stored activity reference.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class AddRoomCancelListener implements
		DialogInterface.OnClickListener {
	final AllNodeControlActivity activity;
	AddRoomCancelListener(AllNodeControlActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
