/*
 * Dialog button handler for CameraModeActivity that only dismisses the dialog it was pressed in.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class ShortCutDialogCancelListener implements DialogInterface.OnClickListener {
    ShortCutDialogCancelListener(final CameraModeActivity activity) {
        this.activity = activity;
    }

    public void onClick(final DialogInterface arg0, final int arg1) {
        arg0.dismiss();
    }

    final CameraModeActivity activity;
}
