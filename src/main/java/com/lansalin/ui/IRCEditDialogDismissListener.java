/*
 * Dismisses its dialog on any button and changes nothing else. It only keeps a reference to the
 * IRCEditActivity.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class IRCEditDialogDismissListener implements DialogInterface.OnClickListener {
    IRCEditDialogDismissListener(final IRCEditActivity activity){
        super();
        this.activity = activity;
    }
    final IRCEditActivity activity;

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
