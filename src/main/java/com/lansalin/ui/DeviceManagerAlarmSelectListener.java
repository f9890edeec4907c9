/*
 * Reacts to a spinner selection by turning the row text black and copying the matching alarm's
 * address and label into the activity's alarmCode and pendingName. The bind and unbind click
 * listeners later read those two fields.
 */
package com.lansalin.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lansalin.R;

final class DeviceManagerAlarmSelectListener implements AdapterView.OnItemSelectedListener {
    DeviceManagerAlarmSelectListener(final DeviceManagerActivity activity){
        super();
        this.activity = activity;
    }
    final DeviceManagerActivity activity;

    @Override
    public void onItemSelected(final AdapterView<?> arg0, final View arg1, final int arg2, final long arg3) {
        // The cast requires the spinner's row view to be a TextView, or a ClassCastException is
        // thrown.
        final TextView spinnerTextView = (TextView) arg1;
        spinnerTextView.setTextColor(activity.getResources().getColor(R.color.black));
        // One alarm is used directly. With zero alarms, alarmCode and pendingName keep their
        // previous values.
        if (activity.alarms.size() != 1) {
            // Every alarm whose label equals the selected name is applied in turn, so with
            // duplicate labels the last match wins. The address is turned into a string and
            // parsed, so non-numeric text makes Integer.parseInt throw NumberFormatException.
            for (int j = 0; j < activity.alarms.size(); j++) {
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
