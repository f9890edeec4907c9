/*
 * Listener for a checkbox on the timer event screen, invoked on each checked-state change.
 */
package com.lansalin.ui;

import android.widget.CompoundButton;

/**
 * Mirrors the checkbox into checkboxFlag1 and the "checkboxFlag1" entry: 1 when checked, 0 when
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
            activity.checkboxFlag1 = 1;
        } else {
            activity.checkboxFlag1 = 0;
        }
        // The editor entry is written after the field is set, so both hold the same value;
        // unchecking writes 0 to each.
        activity.prefsEditor.putInt("checkboxFlag1", activity.checkboxFlag1);
    }
}
