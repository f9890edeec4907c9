/*
 * Records the end time chosen in the timer event time picker in the activity's timeEnd, on
 * endTimeButton and in prefsEditor.
 */
package com.lansalin.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class TimerEventEndTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final TimerEventSettintActivity activity;

    TimerEventEndTimeSetListener(TimerEventSettintActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Input is joined unpadded, e.g. 18 and 0 give "18:0", before formatTime; the result is
        // stored under key "tim".
        activity.timeEnd = TimerEventSettintActivity.formatTime(hourOfDay+":"+minute);
        System.out.println("时间----》》》》》" + activity.timeEnd);
        activity.endTimeButton.setText(activity.timeEnd);
        activity.prefsEditor.putString("tim", activity.timeEnd);
    }
}
