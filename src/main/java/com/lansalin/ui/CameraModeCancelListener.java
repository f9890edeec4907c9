/*
 * Dialog button handler for CameraModeActivity that dismisses the dialog it was pressed in and
 * changes nothing else.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class CameraModeCancelListener implements DialogInterface.OnClickListener {
    CameraModeCancelListener(final CameraModeActivity activity) {
        this.activity = activity;
    }

    public void onClick(final DialogInterface arg0, final int arg1) {
        arg0.dismiss();
    }

    final CameraModeActivity activity;
}
