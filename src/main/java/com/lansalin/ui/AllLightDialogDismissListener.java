/*
 * Dismisses the dialog it is attached to when any of its buttons is pressed, and only keeps a
 * reference to the all-light activity.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class AllLightDialogDismissListener implements DialogInterface.OnClickListener {
    AllLightDialogDismissListener(final AllLightActivity activity){
        super();
        this.activity = activity;
    }
    final AllLightActivity activity;

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
