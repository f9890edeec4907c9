/*
 * Opens an existing timer for editing when it is tapped in the list on the second timer settings
 * screen, storing its position in timerIndex.
 */
package com.lansalin.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lansalin.entity.DeviceConfig;

public final class Timer2ItemClickListener implements AdapterView.OnItemClickListener {

	public Timer2ItemClickListener(TimerEventSettintActivity2 activity) {
		super();
		this.activity = activity;
	}

	final TimerEventSettintActivity2 activity;

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.timerIndex = position;
		// getPath() of the tapped DeviceConfig supplies the time text, which is trimmed and passed
		// through formatTime; getRetries() then drives updateSwitchButtons.
		String timeString = ((DeviceConfig) activity.timerEvents.get(position)).getPath().toString().trim();
		activity.timeTextView.setText(TimerEventSettintActivity2.formatTime(timeString));
		activity.updateSwitchButtons(((DeviceConfig) activity.timerEvents.get(position)).getRetries());
		// The list is hidden and the edit layout shown, with update and cancel-edit buttons in
		// place of add and cancel.
		activity.timerListView.setVisibility(View.GONE);
		activity.timerLayout.setVisibility(View.VISIBLE);
		activity.updateButton.setVisibility(View.VISIBLE);
		activity.cancelEditButton.setVisibility(View.VISIBLE);
		activity.addButton.setVisibility(View.GONE);
		activity.cancelButton.setVisibility(View.GONE);
	}
}
