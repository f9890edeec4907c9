/*
 * Scene grid handler for CameraModeActivity. Position 0 opens a dialog to add a scene, and any
 * other position runs that scene through hostManager.
 */
package com.lansalin.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

final class SceneItemClickListener implements AdapterView.OnItemClickListener {
    SceneItemClickListener(final CameraModeActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(final AdapterView<?> parent, final View view,
            final int position, final long id) {
        // selectedScene is set on every click, including position 0.
        this.activity.selectedScene = this.activity.sceneList2.get(position);
        if (position == 0) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setTitle("添加情景模式");
            // inflatedView must be created before setView, and SceneAddConfirmListener later reads
            // the typed name from this same view.
            CameraModeActivity.inflateIpEditView(this.activity);
            builder.setView(this.activity.inflatedView);
            builder.setPositiveButton("确定", new SceneAddConfirmListener(this));
            builder.setNegativeButton("取消", new SceneAddCancelListener(this));
            final AlertDialog ad = builder.create();
            ad.show();
        } else {
            try {
                this.activity.hostManager.runScene(this.activity.sceneList2
                        .get(position).getSceneId());
            } catch (final RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    final CameraModeActivity activity;
}
