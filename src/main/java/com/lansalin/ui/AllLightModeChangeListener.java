/*
 * Stores the checked radio button id as the activity's room mode, then filters nodes by that mode
 * and redraws the list.
 */
package com.lansalin.ui;

import android.widget.RadioGroup;

/**
 * 切换分组时的监听器
 * 
 * 
 */
public final class AllLightModeChangeListener implements
		RadioGroup.OnCheckedChangeListener {

	final AllLightActivity activity;
	public AllLightModeChangeListener(AllLightActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.roomMode = checkedId;
		// The filter must run before the refresh, or the list would still show the previous mode's
		// nodes.
		activity.filterNodesByMode(activity.roomMode);
		activity.refreshNodeList();
	}
}
