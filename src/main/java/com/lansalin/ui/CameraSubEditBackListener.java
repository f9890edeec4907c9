/*
 * Back button handler that returns from CameraSubEditActivity to CameraEditActivity with the zoom
 * animations. If the list screen is already in the task, CLEAR_TOP reuses it and removes the edit
 * screen above it.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

import com.lansalin.R;

final class CameraSubEditBackListener implements View.OnClickListener {
    CameraSubEditBackListener(final CameraSubEditActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View v) {
        final Intent intent = new Intent(this.activity,
                com.lansalin.ui.CameraEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

    final CameraSubEditActivity activity;
}
