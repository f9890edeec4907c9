/*
 * Closes the long-press menu from its "取消" button; cancel() also fires any cancel listener set on
 * the dialog.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class TvItemMenuCancelListener implements DialogInterface.OnClickListener {
    final TvItemLongClickListener parent;

    TvItemMenuCancelListener(TvItemLongClickListener tvItemLongClickListener) {
        parent = tvItemLongClickListener;
    }

    @Override
	public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
