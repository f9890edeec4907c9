package com.lansalin.ui;

import android.widget.CompoundButton;

/**
 * Mirrors the checkbox into selectedHour and the "checkboxFlag1" entry: 1 when checked, 0 when
 * not.
 */
final class TimerEventFlag1CheckedListener implements CompoundButton.OnCheckedChangeListener {
    final TimerEventSettintActivity activity;

    TimerEventFlag1CheckedListener(TimerEventSettintActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            activity.selectedHour = 1;
        } else {
            activity.selectedHour = 0;
        }
        activity.prefsEditor.putInt("checkboxFlag1", activity.selectedHour);
    }
}
