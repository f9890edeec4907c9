/*
 * Grid item handler for CameraEditActivity. The first cell opens CameraSubEditActivity with a zoom
 * animation, and any other cell becomes the selected camera.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lansalin.R;

final class CameraItemClickListener implements AdapterView.OnItemClickListener {
    CameraItemClickListener(final CameraEditActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(final AdapterView<?> parent, final View view, final int position,
            final long id) {
        // selectedIndex comes from the adapter row id while selectedCamera comes from position, so
        // the two point at the same camera only when the adapter's ids equal positions.
        this.activity.selectedIndex = (int) id;
        this.activity.selectedCamera = this.activity.cameras.get(position);
        if (position == 0) {
            final Intent intent = new Intent(this.activity,
                    com.lansalin.ui.CameraSubEditActivity.class);
            final Bundle bundle = new Bundle();
            // CameraSubEditActivity receives the index in its extras under the key "index".
            bundle.putInt("index", this.activity.selectedIndex);
            intent.putExtras(bundle);
            this.activity.startActivity(intent);
            this.activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
        } else {
            this.activity.setSelectedCamera(this.activity.cameras.get(position));
            System.out.println("cmarea" + this.activity.selectedCamera.getSceneId());
        }
    }

    final CameraEditActivity activity;
}
