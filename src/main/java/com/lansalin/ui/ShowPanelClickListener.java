package com.lansalin.ui;

import android.view.View;

final class ShowPanelClickListener implements View.OnClickListener {
	final Config433Activity activity;

	ShowPanelClickListener(Config433Activity paramConfig433Activity) {
		activity = paramConfig433Activity;
	}

	/**
	 * Swaps panels: secondLayout becomes GONE (8) and firstLayout becomes VISIBLE (0).
	 */
	public final void onClick(View paramView) {
		activity.secondLayout.setVisibility(8);
		activity.firstLayout.setVisibility(0);
	}
}
