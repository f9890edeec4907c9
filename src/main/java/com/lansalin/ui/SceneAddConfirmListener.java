/*
 * Confirm button of the add-scene dialog. It reads the typed name from the view that
 * CameraModeActivity inflated and creates the scene through hostManager only if the name is new.
 */
package com.lansalin.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.lansalin.R;
import com.lansalin.entity.Scene;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

final class SceneAddConfirmListener implements DialogInterface.OnClickListener {
    SceneAddConfirmListener(final SceneItemClickListener parent) {
        this.parent = parent;
    }

    /**
     * Rejects an empty name and a name equal to a listed scene's name. Otherwise it adds the
     * scene with an empty list.
     */
    public void onClick(final DialogInterface dialog, final int which) {
        // 情景模式名称
        final String text = ((EditText) this.parent.activity.inflatedView
                .findViewById(R.id.act_login_iptext))
                .getText().toString();
        // With |= over the whole list, the name counts as taken if any scene name matches exactly,
        // with case and spaces significant.
        boolean taken = false;
        for (final Scene scene : this.parent.activity.sceneList2)
            taken |= text.equals(scene.getSceneName());
        // The empty check runs first, so an empty name is reported as empty even when a scene's
        // name is also empty.
        if (text.equals("")) {
            this.parent.activity.showToast("情景模式不能为空");
        } else if (taken) {
            this.parent.activity.showToast("已经有了这个模式，请输入别的名称");
        } else {
            try {
                this.parent.activity.hostManager.addScene(text, new ArrayList());
            } catch (final UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The adapter is refreshed from sceneList2 even when addScene threw
            // UnsupportedEncodingException.
            this.parent.activity.sceneAdapter.setItems(this.parent.activity.sceneList2);
        }
    }

    final SceneItemClickListener parent;
}
