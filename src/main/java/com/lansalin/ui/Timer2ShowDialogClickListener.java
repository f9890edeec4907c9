/*
 * Shows the time picker on each tap: createTimePickerDialog runs first, then the activity's
 * timePickerDialog field is shown.
 */
package com.lansalin.ui;

import android.view.View;

final class Timer2ShowDialogClickListener implements View.OnClickListener {
    final TimerEventSettintActivity2 activity;

    Timer2ShowDialogClickListener(TimerEventSettintActivity2 activity) {
        this.activity = activity;
    }

    @Override
	public final void onClick(View view) {
        activity.createTimePickerDialog();
        activity.timePickerDialog.show();
    }
}
