/*
 * Listener for a second checkbox on the timer event screen, invoked on each checked-state change.
 */
package com.lansalin.ui;

import android.widget.CompoundButton;

/**
 * Mirrors the checkbox into checkboxFlag2 and the "checkboxFlag2" entry: 1 when checked, 0 when
 * not.
 */
final class TimerEventFlag2CheckedListener implements
CompoundButton.OnCheckedChangeListener {
    final TimerEventSettintActivity activity;

    TimerEventFlag2CheckedListener(TimerEventSettintActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            activity.checkboxFlag2 = 1;
        } else {
            activity.checkboxFlag2 = 0;
        }
        // The editor entry is written after the field is set, so both hold the same value;
        // checking writes 1 to each.
        activity.prefsEditor.putInt("checkboxFlag2", activity.checkboxFlag2);
    }
}
