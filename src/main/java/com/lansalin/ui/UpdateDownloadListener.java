/*
 * Download button of the update dialog: opens the server-supplied download URL with an ACTION_VIEW
 * intent. The dialog is not dismissed explicitly.
 */
package com.lansalin.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class UpdateDownloadListener implements DialogInterface.OnClickListener {
    final VersionCheckHandler owner;

    UpdateDownloadListener(VersionCheckHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.parse(owner.activity.downloadUrl);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        owner.activity.startActivity(it);
    }
}
