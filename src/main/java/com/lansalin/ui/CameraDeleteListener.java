/*
 * Confirm handler that deletes the camera at the activity's selectedIndex through hostManager,
 * then refreshes the grid adapter.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class CameraDeleteListener implements DialogInterface.OnClickListener {
    CameraDeleteListener(final CameraEditActivity activity) {
        this.activity = activity;
    }

    public void onClick(final DialogInterface arg0, final int arg1) {
        System.out.println("摄像头id是：" + this.activity.cameras.get(this.activity.selectedIndex).getSceneId());
        // A scene id of 0 skips the delete and also leaves the dialog open.
        if (this.activity.cameras.get(this.activity.selectedIndex).getSceneId() != 0) {
            try {
                this.activity.hostManager.deleteCamera(this.activity.cameras.get(
                        this.activity.selectedIndex).getSceneId());
                this.activity.gridAdapter.notifyDataSetChanged();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            arg0.dismiss();
        }
    }

    final CameraEditActivity activity;
}
