/*
 * Spinner listener for Config433Activity. When an entry is picked, it restyles the row text and
 * maps the chosen name back to an Area. It then records that room's id for the activity.
 */
package com.lansalin.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.entity.Area;

final class Config433RoomSelectListener implements AdapterView.OnItemSelectedListener {
	final Config433Activity activity;

	Config433RoomSelectListener(Config433Activity paramConfig433Activity) {
		activity = paramConfig433Activity;
	}

	/**
	 * Styles the row at screenWidth / 45 px (720 gives 16). It then stores the id of the Area
	 * whose name matches the selected entry in selectedRoomId.
	 */
	public final void onItemSelected(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		// The selected row view must be a TextView, or this cast throws.
		TextView localTextView = (TextView) paramView;
		localTextView.setTextColor(activity.getResources().getColor(R.color.black));
		localTextView.setTextSize(0, Config433Activity.screenWidth / 45);
		// The last match wins. With no match, selectedRoomId keeps its earlier value.
		for (int i = 0; i < activity.rooms.size(); i++) {
			// paramInt indexes roomNames, so that list must match the spinner's entries in order.
			// parseInt turns the id's text back into an int and throws NumberFormatException if it
			// isn't a decimal int.
			if (activity.roomNames.get(paramInt) == ((Area) activity.rooms.get(
					i)).getName())
				activity.selectedRoomId = Integer
						.parseInt(""
								+ ((Area) activity.rooms.get(i)).getId());
		}
	}

	public final void onNothingSelected(AdapterView<?> paramAdapterView) {
	}
}
