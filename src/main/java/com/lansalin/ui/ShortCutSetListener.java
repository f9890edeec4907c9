/*
 * Dialog button handler that adds a shortcut for the scene through hostManager, unless the
 * activity's shortcuts already holds one whose slot equals the scene id.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

import com.lansalin.entity.Scene;

import java.io.UnsupportedEncodingException;

final class ShortCutSetListener implements DialogInterface.OnClickListener {
    ShortCutSetListener(final CameraModeActivity activity, final Scene scene) {
        this.activity = activity;
        this.scene = scene;
    }

    public void onClick(final DialogInterface arg0, final int arg1) {
        boolean has = false;
        int k = 0;
        // Slots are compared with scene ids, the same key ShortCutDeleteConfirmListener uses to
        // find a shortcut.
        while (k < this.activity.shortcuts.size()) {
            if (this.activity.shortcuts.get(k).getSlot() == this.scene.getSceneId()) {
                has = true;
                break;
            }
            k++;
        }
        if (has) {
            this.activity.showToast("已经设置快捷方式");
        } else {
            try {
                this.activity.hostManager.addShortCut(this.scene.getSceneName(), this.scene.getSceneId());
            } catch (final UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    final CameraModeActivity activity;
    private final Scene scene;
}
