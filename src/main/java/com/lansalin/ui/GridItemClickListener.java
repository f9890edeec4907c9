/*
 * Reads remoteDevices by the clicked position, so that list must be in the same order as the
 * grid's adapter.
 */
package com.lansalin.ui;

import android.view.View;
import android.widget.AdapterView;

import com.lansalin.entity.RoomSettings;

/**
 * Picks the remote every IR key of IrcControlActivity goes to: selectedIndex becomes the tapped
 * remote's id (getMode, the id the host's add, update and delete use) and its tile is highlighted.
 */
final class GridItemClickListener implements AdapterView.OnItemClickListener {
	final IrcControlActivity activity;

	GridItemClickListener(IrcControlActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.selectedIndex = ((RoomSettings) activity.remoteDevices.get(position)).getMode();
		// Clears the background of every child currently laid out in the grid, then paints the
		// tapped one opaque cyan (ARGB 0xff00ffff). Only one visible tile then shows as chosen.
		for (int i = 0; i < parent.getChildCount(); i++) {
			parent.getChildAt(i).setBackgroundColor(0x00000000);
		}
		view.setBackgroundColor(0xff00ffff);
	}
}
