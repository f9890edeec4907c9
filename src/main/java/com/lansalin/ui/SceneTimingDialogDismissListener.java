package com.lansalin.ui;

import android.app.AlertDialog;
import android.view.View;

/**
 * Cancel button of the timer dialog. It closes the dialog without sending a schedule.
 */
final class SceneTimingDialogDismissListener implements View.OnClickListener {

  final SceneTimingItemClickListener owner;

  private final AlertDialog dialog;

    /**
     * Instantiates a new scene timing dialog dismiss listener.
     *
     * @param itemClickListener the listener that opened the dialog
     * @param alertdialog the alertdialog
     */
    SceneTimingDialogDismissListener(SceneTimingItemClickListener itemClickListener, AlertDialog alertdialog) {
        this.owner = itemClickListener;
        this.dialog = alertdialog;
    }

    public final void onClick(View view) {
        this.dialog.dismiss();
    }

}
