/*
 * Dialog button handler that dismisses the dialog it was pressed in and changes no
 * CameraEditActivity state.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class CameraCancelListener implements DialogInterface.OnClickListener {
    CameraCancelListener(final CameraEditActivity activity) {
        this.activity = activity;
    }

    public void onClick(final DialogInterface arg0, final int arg1) {
        arg0.dismiss();
    }

    final CameraEditActivity activity;
}
