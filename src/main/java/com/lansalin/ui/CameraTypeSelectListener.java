package com.lansalin.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.entity.DeviceInfo2;

import java.util.ArrayList;

/**
 * Sets typeId from the device whose title is the chosen typeNames entry. The last match in the
 * list wins, and no match keeps the old value.
 */
final class CameraTypeSelectListener implements AdapterView.OnItemSelectedListener {
    CameraTypeSelectListener(final CameraSubEditActivity activity,
            final ArrayList<DeviceInfo2> list) {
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
            if (this.list.get(i).getTitle() == this.activity.typeNames[arg2]) {
                this.activity.typeId = this.list.get(i).getLevel();
            }
        }
        System.out.println("摄像头类型列表获取" + this.activity.typeId);
    }

    public void onNothingSelected(final AdapterView<?> arg0) {
    }

    final CameraSubEditActivity activity;
    private final ArrayList<DeviceInfo2> list;
}
