/*
 * Cancel button of the shortcut-delete confirmation. Its body is empty, so AlertDialog's own
 * dismissal after a button press closes the dialog.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class ShortCutDeleteCancelListener implements DialogInterface.OnClickListener {
    ShortCutDeleteCancelListener(final ShortCutDeleteAskListener parent) {
        this.parent = parent;
    }

    public void onClick(final DialogInterface arg0, final int arg1) {
    }

    final ShortCutDeleteAskListener parent;
}
