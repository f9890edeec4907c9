/*
 * Closes the rename dialog from its "取消" button with dismiss(); the entry keeps its old name.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class TvRenameCancelListener implements DialogInterface.OnClickListener {
    final TvRenameDialogListener parent;

    TvRenameCancelListener(TvRenameDialogListener tvRenameDialogListener) {
        parent = tvRenameDialogListener;
    }

    @Override
	public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }
}
