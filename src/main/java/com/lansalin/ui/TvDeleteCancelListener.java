/*
 * Closes the delete confirmation dialog from its "取消" button with dismiss(); the entry stays in
 * deviceList.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class TvDeleteCancelListener implements DialogInterface.OnClickListener {
    final TvDeleteConfirmDialogListener parent;

    TvDeleteCancelListener(TvDeleteConfirmDialogListener tvDeleteConfirmDialogListener) {
        this.parent = tvDeleteConfirmDialogListener;
    }

    @Override
	public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }
}
