package com.lansalin.ui;

import android.content.DialogInterface;

import com.lansalin.entity.Scene;
import com.lansalin.entity.ShortCut;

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
    ShortCut shortCut = null;
    for (int i = 0; i < this.owner.activity.shortcuts.size(); i++) {
      if (((ShortCut) this.owner.activity.shortcuts.get(i))
          .getSlot() == this.scene.getSceneId()) {
        isExist = true;
        shortCut = (ShortCut) this.owner.activity.shortcuts.get(i);
        break;
      }
    }
    // With no such shortcut, nothing is sent and no message is shown.
    if (isExist) {
      try {
        this.owner.activity.hostManager.deleteShortCut(this.scene
            .getSceneId());
        // The gateway sends no removal back, so the shortcut leaves the model here.
        this.owner.activity.hostManager.shortCuts.remove(shortCut);
        this.owner.activity.hostManager.shortCutMap.remove(shortCut.getSceneId());
        this.owner.activity.onOpen();
      } catch (RuntimeException e) {
        e.printStackTrace();
      }
    }
  }
}
