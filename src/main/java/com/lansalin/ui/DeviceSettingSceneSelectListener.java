/*
 * Applies a pick from the scene list. It finds the Scene at the chosen index, shows its name on
 * the scene label, and asks hostManager to attach the current node to that scene.
 */
package com.lansalin.ui;

import android.content.DialogInterface;
import android.util.Log;

import com.lansalin.entity.Scene;

final class DeviceSettingSceneSelectListener implements DialogInterface.OnClickListener {
    DeviceSettingSceneSelectListener(final DeviceSettingSceneDialogClickListener activity, final String[] sceneNames){
        super();
        this.activity = activity;
        this.sceneNames = sceneNames;
    }
    final DeviceSettingSceneDialogClickListener activity;
    private final String[] sceneNames;

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // which indexes both scenes and sceneNames, because the names were filled in list order.
        final Scene scene = activity.activity.scenes.get(which);
        Log.d("DeviceSettingActivity", "select scene :" + scene.getSceneId() + ":at " + which + ":name:" + scene.getSceneName());
        // The label is updated before the hostManager call.
        activity.activity.sceneView.setText(sceneNames[which]);
        try {
            // The scene id is passed for both id arguments of setNodeScene.
            activity.activity.hostManager.setNodeScene(activity.activity.currentNode.getAddress(), scene.getSceneId(), scene.getSceneId());

        } catch (final RuntimeException e) {
            // The exception is only printed, and the dismiss below still runs.
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
