/*
 * Records the start time chosen in the timer event time picker in the activity's timeStart, on
 * startTimeButton and in prefsEditor under key "ti".
 */
package com.lansalin.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class TimerEventStartTimeSetListener implements
TimePickerDialog.OnTimeSetListener {
    final TimerEventSettintActivity activity;

    TimerEventStartTimeSetListener(TimerEventSettintActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Input is joined unpadded, e.g. 7 and 30 give "7:30", before formatTime.
        activity.timeStart = TimerEventSettintActivity.formatTime(hourOfDay+":"+minute);
        System.out.println("时间----》》》》》" + activity.timeStart);
        activity.startTimeButton.setText(activity.timeStart);
        activity.prefsEditor.putString("ti", activity.timeStart);
    }
}
