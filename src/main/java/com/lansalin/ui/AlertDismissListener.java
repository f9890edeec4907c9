/*
 * Dialog button handler that dismisses the AlertDialog it was built with, not the DialogInterface
 * passed to onClick, and leaves the stored activity untouched.
 */
package com.lansalin.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class AlertDismissListener implements DialogInterface.OnClickListener {
    AlertDismissListener(final CameraModeActivity activity,
            final AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(final DialogInterface arg0, final int arg1) {
        this.dialog.dismiss();
    }

    final CameraModeActivity activity;
    private final AlertDialog dialog;
}
