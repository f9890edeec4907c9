/*
 * Puts the time picked on the second timer settings screen into timeTextView after formatting.
 */
package com.lansalin.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class Timer2TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final TimerEventSettintActivity2 activity;

    Timer2TimeSetListener(TimerEventSettintActivity2 activity) {
        this.activity = activity;
    }

    @Override
	public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Hour and minute are joined unpadded, e.g. 7 and 5 give "7:5", before formatTime sees
        // them.
        activity.timeTextView.setText(TimerEventSettintActivity2.formatTime(hourOfDay+":"+minute));
    }
}
