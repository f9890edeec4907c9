/*
 * Long-press handler that registers the camera grid for a context menu and stores the pressed row
 * id in selectedIndex.
 */
package com.lansalin.ui;

import android.view.View;
import android.widget.AdapterView;

final class CameraLongClickListener implements AdapterView.OnItemLongClickListener {
    CameraLongClickListener(final CameraEditActivity activity) {
        this.activity = activity;
    }

    public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        this.activity.registerForContextMenu(this.activity.cameraGrid);
        this.activity.selectedIndex = (int) id;
        // Returning false leaves the event unconsumed, so default long-press handling still runs.
        return false;
    }

    final CameraEditActivity activity;
}
