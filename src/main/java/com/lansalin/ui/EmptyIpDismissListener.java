/*
 * Button handler for the empty-IP dialog from CameraSaveClickListener. It only dismisses the
 * dialog so the user can edit again.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class EmptyIpDismissListener implements DialogInterface.OnClickListener {
    EmptyIpDismissListener(final CameraSaveClickListener parent) {
        this.parent = parent;
    }

    public void onClick(final DialogInterface arg0, final int arg1) {
        arg0.dismiss();
    }

    final CameraSaveClickListener parent;
}
