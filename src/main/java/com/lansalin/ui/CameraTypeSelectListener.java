/*
 * Spinner listener that styles the chosen item and sets typeId to the level of the CameraInfo
 * whose title matches the chosen typeNames entry. CameraSaveClickListener sends that typeId to
 * addCamera.
 */
package com.lansalin.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.entity.CameraInfo;

import java.util.ArrayList;

final class CameraTypeSelectListener implements AdapterView.OnItemSelectedListener {
    CameraTypeSelectListener(final CameraSubEditActivity activity,
            final ArrayList<CameraInfo> list) {
        this.activity = activity;
        this.list = list;
    }

    public void onItemSelected(final AdapterView<?> parent, final View view,
            final int position, final long id) {
        final TextView tView = (TextView) view;
        tView.setTextColor(this.activity.getResources().getColor(R.color.black));
        // Size unit 0 is pixels, so the text is one forty-fifth of screenWidth.
        tView.setTextSize(0, CameraSubEditActivity.screenWidth / 45);
        // Every entry is checked, so the last match wins, and with no match typeId keeps its
        // previous value.
        for (int i = 0; i < this.list.size(); i++) {
            if (this.list.get(i).getTitle() == this.activity.typeNames[position]) {
                this.activity.typeId = this.list.get(i).getLevel();
            }
        }
        System.out.println("摄像头类型列表获取" + this.activity.typeId);
    }

    public void onNothingSelected(final AdapterView<?> parent) {
    }

    final CameraSubEditActivity activity;
    private final ArrayList<CameraInfo> list;
}
