/*
 * Spinner listener on CameraSubEditActivity that styles the chosen item and updates areaId, which
 * CameraSaveClickListener later passes to addCamera.
 */
package com.lansalin.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.entity.Area;

import java.util.ArrayList;

/**
 * Sets areaId from the area whose name is the chosen areaNames entry. The last match wins, and
 * no match keeps the old value.
 */
final class CameraRoomSelectListener implements AdapterView.OnItemSelectedListener {
    CameraRoomSelectListener(final CameraSubEditActivity activity,
            final ArrayList<Area> list) {
        this.activity = activity;
        this.list = list;
    }

    public void onItemSelected(final AdapterView<?> parent, final View view,
            final int position, final long id) {
        // The selected view must be a TextView, or the cast throws ClassCastException.
        final TextView tView = (TextView) view;
        tView.setTextColor(this.activity.getResources().getColor(R.color.black));
        // Unit 0 is pixels, so the text is one forty-fifth of screenWidth. For example, a 1080 px
        // wide screen gives 24 px.
        tView.setTextSize(0, CameraSubEditActivity.screenWidth / 45);
        // areaNames is indexed by spinner position, so it must have an entry for every spinner
        // item.
        for (int i = 0; i < this.list.size(); i++) {
            if (this.list.get(i).getName() == this.activity.areaNames[position]) {
                this.activity.areaId = this.list.get(i).getId();
            }
        }
        System.out.println("摄像头房间列表" + this.activity.areaId);
    }

    public void onNothingSelected(final AdapterView<?> parent) {
    }

    final CameraSubEditActivity activity;
    private final ArrayList<Area> list;
}
