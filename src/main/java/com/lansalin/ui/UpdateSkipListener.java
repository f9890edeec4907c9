/*
 * Skip button of the update dialog: goes to HomeActivity with the zoom transition, as
 * VersionCheckHandler does when no update is needed, then dismisses the dialog. The current
 * activity is not finished.
 */
package com.lansalin.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.lansalin.R;

final class UpdateSkipListener implements DialogInterface.OnClickListener {
    final VersionCheckHandler owner;

    UpdateSkipListener(VersionCheckHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent it = new Intent(owner.activity, HomeActivity.class);
        owner.activity.startActivity(it);
        owner.activity.overridePendingTransition(R.anim.zoom_enter,
                R.anim.zoom_exit);
        dialog.dismiss();
    }
}
