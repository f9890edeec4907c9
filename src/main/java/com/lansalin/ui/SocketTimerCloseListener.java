/*
 * Dialog button listener on the socket timer screen that only dismisses the dialog it belongs to.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class SocketTimerCloseListener implements DialogInterface.OnClickListener {
    final SocketTimerActivity activity;

    SocketTimerCloseListener(SocketTimerActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onClick(DialogInterface parent, int position) {
        parent.dismiss();
    }
}
