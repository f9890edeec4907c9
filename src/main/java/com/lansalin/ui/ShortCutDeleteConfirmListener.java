/*
 * Confirm button that finds the activity's shortcut whose slot equals the scene id. It asks
 * hostManager to delete it, removes it from the manager's list and map, and refreshes the activity
 * with onOpen.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

import com.lansalin.entity.Scene;
import com.lansalin.entity.ShortCut;

final class ShortCutDeleteConfirmListener implements DialogInterface.OnClickListener {
    ShortCutDeleteConfirmListener(final ShortCutDeleteAskListener parent, final Scene scene) {
        this.parent = parent;
        this.scene = scene;
    }

    public void onClick(final DialogInterface arg0, final int arg1) {
        boolean has = false;
        ShortCut shortCut = null;
        int k = 0;
        // Only the first shortcut with a matching slot is taken, and with no match nothing is
        // sent.
        while (k < this.parent.activity.shortcuts.size()) {
            if (this.parent.activity.shortcuts.get(k).getSlot() == this.scene.getSceneId()) {
                has = true;
                shortCut = this.parent.activity.shortcuts.get(k);
                break;
            }
            k++;
        }
        if (has) {
            try {
                this.parent.activity.hostManager.deleteShortCut(this.scene.getSceneId());
                // The gateway sends no removal back, so the shortcut leaves the model here.
                this.parent.activity.hostManager.shortCuts.remove(shortCut);
                // The map is keyed by the shortcut's scene id, not by its slot.
                this.parent.activity.hostManager.shortCutMap.remove(shortCut.getSceneId());
                this.parent.activity.onOpen();
            } catch (final RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    final ShortCutDeleteAskListener parent;
    private final Scene scene;
}
