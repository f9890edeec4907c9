/*
 * Dialog confirm handler that adds a shortcut for the captured scene through hostManager, using
 * the scene's name and id, unless a shortcut for that scene already exists.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

import com.lansalin.entity.Scene;
import com.lansalin.entity.ShortCut;

import java.io.UnsupportedEncodingException;

final class ShortCutAddListener implements
    DialogInterface.OnClickListener {

  ShortCutAddListener(SceneModeActivity activity,Scene scene) {
    this.activity = activity;
    this.scene = scene;
  }
  final SceneModeActivity activity;
  private final Scene scene;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    boolean isExist = false;
    // A shortcut counts as existing when its slot equals the scene id. For example, with shortcuts
    // in slots 1 and 4, scene 4 is refused and scene 2 is sent. The loop stops at the first match.
    for (int i = 0; i < this.activity.shortcuts.size(); i++) {
      if (((ShortCut) this.activity.shortcuts.get(i))
          .getSlot() == this.scene.getSceneId()) {
        isExist = true;
        break;
      }
    }
    if (isExist) {
      this.activity.showToast("已经设置快捷方式");
      return;
    }
    try {
      this.activity.hostManager.addShortCut(this.scene
          .getSceneName(), this.scene.getSceneId());
    } catch (UnsupportedEncodingException e) {
      // An encoding failure is printed and no toast is shown.
      e.printStackTrace();
    }
  }
}
