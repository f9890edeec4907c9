/*
 * Confirm button that deletes the given scene through hostManager and then dismisses the dialog.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

import com.lansalin.R;
import com.lansalin.entity.Scene;

final class SceneDeleteListener implements DialogInterface.OnClickListener {
    SceneDeleteListener(final CameraModeActivity activity, final Scene scene) {
        this.activity = activity;
        this.scene = scene;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        // A scene whose type equals the room_manager_add drawable is refused with a toast, and the
        // dialog stays open.
        if (this.scene.getSceneType() == R.drawable.room_manager_add) {
            this.activity.showToast("这个不能被删除...");
        } else {
            try {
                this.activity.hostManager.deleteScene(this.scene.getSceneId());
            } catch (final RuntimeException e) {
                e.printStackTrace();
            }
            dialog.dismiss();
        }
    }

    final CameraModeActivity activity;
    private final Scene scene;
}
