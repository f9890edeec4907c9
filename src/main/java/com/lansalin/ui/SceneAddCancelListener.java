/*
 * Cancel button of the add-scene dialog opened by SceneItemClickListener. It only dismisses that
 * dialog and adds nothing.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class SceneAddCancelListener implements DialogInterface.OnClickListener {
    SceneAddCancelListener(final SceneItemClickListener parent) {
        this.parent = parent;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

    final SceneItemClickListener parent;
}
