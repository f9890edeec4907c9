/*
 * Spinner listener that turns the chosen alarm entry into activity.alarmCode, which
 * AddAlarmClickListener reads when the alarm is added. The selected position indexes
 * soundRayNames, and that entry is matched against the labels in soundRayAlarms. Each selection
 * also restyles the shown row in black.
 */
package com.lansalin.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.entity.SoundRayAlarm;

final class AlarmSelectedListener implements AdapterView.OnItemSelectedListener {
	final Config433Activity activity;

	AlarmSelectedListener(Config433Activity paramConfig433Activity) {
		activity = paramConfig433Activity;
	}

	public final void onItemSelected(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		TextView localTextView = (TextView) paramView;
		localTextView.setTextColor(activity.getResources().getColor(R.color.black));
		// Unit 0 is TypedValue.COMPLEX_UNIT_PX, and the division is integer, so a 720-pixel-wide
		// screen gives 16 px text.
		localTextView.setTextSize(0, Config433Activity.screenWidth / 45);
		// With exactly one alarm, its id is used whatever position was picked. Otherwise the last
		// alarm whose name matches the selected entry sets alarmCode.
		if (activity.soundRayAlarms.size() == 1)
			activity.alarmCode = Integer
					.parseInt(""
							+ ((SoundRayAlarm) activity.soundRayAlarms.get(0)).getAddress());
		else {
			for (int i = 0; i < activity.soundRayAlarms.size(); i++) {
				if (activity.soundRayNames.get(paramInt) == ((SoundRayAlarm) activity.soundRayAlarms
						.get(i)).getLabel()) {
					activity.alarmCode = Integer
							.parseInt(""
									+ ((SoundRayAlarm) activity.soundRayAlarms
											.get(i)).getAddress());
				}
			}
		}
	}

	/**
	 * Nothing is reset here, so alarmCode keeps the value from the last selection.
	 */
	public final void onNothingSelected(AdapterView<?> paramAdapterView) {
	}
}
