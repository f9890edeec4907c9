/*
 * Closes a dialog on the all-lights screen from its button; cancel() rather than dismiss() also
 * fires any cancel listener set on that dialog.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class AllLightDialogCancelListener implements DialogInterface.OnClickListener {
    
    AllLightDialogCancelListener(AllLightActivity activity) {
        this.activity = activity;
    }

    final AllLightActivity activity;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
