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

    public void onItemSelected(final AdapterView<?> arg0, final View arg1,
            final int arg2, final long arg3) {
        final TextView tView = (TextView) arg1;
        tView.setTextColor(this.activity.getResources().getColor(R.color.black));
        // Pixel text size, one 45th of the screen width; 1080 gives 24.
        tView.setTextSize(0, CameraSubEditActivity.screenWidth / 45);
        for (int i = 0; i < this.list.size(); i++) {
            if (this.list.get(i).getName() == this.activity.areaNames[arg2]) {
                this.activity.areaId = this.list.get(i).getId();
            }
        }
        System.out.println("摄像头房间列表" + this.activity.areaId);
    }

    public void onNothingSelected(final AdapterView<?> arg0) {
    }

    final CameraSubEditActivity activity;
    private final ArrayList<Area> list;
}
