/*
 * Closes its dialog on the socket timer screen by calling dismiss(); no activity state changes.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class SocketTimerDialogDismissListener implements DialogInterface.OnClickListener {
    final SocketTimerActivity activity;

    SocketTimerDialogDismissListener(SocketTimerActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onClick(DialogInterface parent, int position) {
        parent.dismiss();
    }
}
