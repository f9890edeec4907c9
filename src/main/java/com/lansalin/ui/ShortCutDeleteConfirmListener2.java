package com.lansalin.ui;

import android.content.DialogInterface;

import com.lansalin.entity.Scene;
import com.lansalin.entity.ShortCut;

import java.io.UnsupportedEncodingException;

final class ShortCutDeleteConfirmListener2 implements
    DialogInterface.OnClickListener {

  ShortCutDeleteConfirmListener2(ShortCutDeleteDialogListener owner,Scene scene) {
    this.owner = owner;
    this.scene = scene;
  }
  final ShortCutDeleteDialogListener owner;
  private final Scene scene;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Looks for a shortcut whose slot equals the scene id.
    boolean isExist = false;
    for (int i = 0; i < this.owner.activity.shortcuts.size(); i++) {
      if (((ShortCut) this.owner.activity.shortcuts.get(i))
          .getSlot() == this.scene.getSceneId()) {
        isExist = true;
        break;
      }
    }
    // With no such shortcut, nothing is sent and no message is shown.
    if (isExist) {
      try {
        this.owner.activity.service.removeShortCut(this.scene
            .getSceneId());
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
    }
  }
}
