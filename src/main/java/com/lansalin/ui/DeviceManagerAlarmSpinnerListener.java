/*
 * Handles a spinner selection by styling the selected row and storing the chosen alarm's address
 * and label in alarmCode and pendingName for the bind and unbind actions. Unlike the select
 * listener, it also sizes the row text from the screen width.
 */
package com.lansalin.ui;

import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lansalin.R;

final class DeviceManagerAlarmSpinnerListener implements AdapterView.OnItemSelectedListener {
    DeviceManagerAlarmSpinnerListener(final DeviceManagerActivity activity){
        super();
        this.activity = activity;
    }
    final DeviceManagerActivity activity;

    @Override
    public void onItemSelected(final AdapterView<?> arg0, final View arg1, final int arg2, final long arg3) {
        final TextView spinnerTextView = (TextView) arg1;
        spinnerTextView.setTextColor(activity.getResources().getColor(R.color.black));
        // The size is screenWidth / 45 in pixels; for example, a 1080 px wide screen gives 24 px.
        spinnerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceManagerActivity.screenWidth / 45);
        // With exactly one alarm it is used whatever row is selected. With zero alarms the loop
        // never runs, so the previous alarmCode and pendingName stay.
        if (activity.alarms.size() != 1) {
            for (int j = 0; j < activity.alarms.size(); j++) {
                // Matching is by label, so with duplicate labels the last matching alarm wins. The
                // address passes through a string before Integer.parseInt, which throws on
                // non-numeric text.
                if (activity.alarmNames.get(arg2).equals(activity.alarms.get(j).getLabel())) {
                    activity.alarmCode = Integer.parseInt(new StringBuilder().append( activity.alarms.get(j).getAddress()).toString());
                    activity.pendingName = activity.alarms.get(j).getLabel();
                }
            }
        } else {
            activity.alarmCode = Integer.parseInt(new StringBuilder().append( activity.alarms.get(0).getAddress()).toString());
            activity.pendingName = activity.alarms.get(0).getLabel();
        }
    }

    @Override
    public void onNothingSelected(final AdapterView<?> arg0) {
    }
}
