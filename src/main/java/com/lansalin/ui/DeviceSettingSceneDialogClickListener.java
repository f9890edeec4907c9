package com.lansalin.ui;

import android.app.AlertDialog;
import android.view.View;

/**
 * Shows the entries of scenes as a pick list. Choosing one binds the current node to that scene.
 */
final class DeviceSettingSceneDialogClickListener implements View.OnClickListener {
    DeviceSettingSceneDialogClickListener(final DeviceSettingActivity activity){
        super();
        this.activity = activity;
    }
    final DeviceSettingActivity activity;

    @Override
    public void onClick(final View v) {
        final int count = activity.scenes.size();
        System.out.println("count''''''" + count);
        final String[] spinnerItems = new String[count];
        for (int j = 0; j < count; j++) {
            spinnerItems[j] = activity.scenes.get(j).getSceneName();
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(
                activity);

        // With no scenes, no list is attached and the dialog shows only the cancel button.
        if (spinnerItems.length != 0) {
            builder.setItems(spinnerItems, new DeviceSettingSceneSelectListener(this, spinnerItems)
            );
        }
        builder.setNegativeButton("取消",
                new DeviceSettingSceneCancelListener(this));
        // The dialog is created fresh on every click, so it always reflects the current scenes
        // list.
        final AlertDialog dialog = builder.create();
        dialog.show();
    }
}
