/*
 * Confirm button of a rename dialog. It reads the new name from the EditText in the passed view
 * and renames the scene through hostManager once the checks pass.
 */
package com.lansalin.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.lansalin.R;
import com.lansalin.entity.Scene;

import java.io.UnsupportedEncodingException;

final class SceneNameConfirmListener implements DialogInterface.OnClickListener {
    SceneNameConfirmListener(final CameraModeActivity activity,
            final View view, final Scene scene) {
        this.activity = activity;
        this.view = view;
        this.scene = scene;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        final String text = ((EditText) this.view.findViewById(R.id.act_addbtn)).getText()
                .toString();
        // The checks run in order: empty input, a name equal to the current one, then a scene
        // whose own name is empty, which cannot be renamed. Each failure only shows a toast.
        if ("".equals(text)) {
            this.activity.showToast("情景模式名称不能为空");
        } else if (this.scene.getSceneName().equals(text)) {
            this.activity.showToast("这个情景模式已经有了，请输入别的名称");
        } else if (this.scene.getSceneName().equals("")) {
            this.activity.showToast("这个不能编辑..");
        } else {
            try {
                this.activity.hostManager.renameScene(this.scene.getSceneId(), text);
            } catch (final UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    final CameraModeActivity activity;
    private final View view;
    private final Scene scene;
}
