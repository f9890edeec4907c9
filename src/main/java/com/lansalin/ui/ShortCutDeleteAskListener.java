/*
 * Dialog button handler that asks for confirmation before deleting the scene's shortcut. It opens
 * a second dialog whose confirm button runs ShortCutDeleteConfirmListener with the same scene.
 */
package com.lansalin.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lansalin.entity.Scene;

final class ShortCutDeleteAskListener implements DialogInterface.OnClickListener {
    ShortCutDeleteAskListener(final CameraModeActivity activity, final Scene scene) {
        this.activity = activity;
        this.scene = scene;
    }

    public void onClick(final DialogInterface arg0, final int arg1) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("提示:确定删除快捷方式吗？");
        builder.setPositiveButton("确定", new ShortCutDeleteConfirmListener(this, this.scene));
        // The cancel handler's body is empty, so the dialog closes only through AlertDialog's own
        // dismissal after a button press.
        builder.setNegativeButton("取消", new ShortCutDeleteCancelListener(this));
        builder.create().show();
    }

    final CameraModeActivity activity;
    private final Scene scene;
}
