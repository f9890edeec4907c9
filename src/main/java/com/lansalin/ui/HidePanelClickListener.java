package com.lansalin.ui;

import android.view.View;

final class HidePanelClickListener implements View.OnClickListener {
	final Config433Activity activity;

	HidePanelClickListener(Config433Activity paramConfig433Activity) {
		activity = paramConfig433Activity;
	}

	/**
	 * Swaps panels: firstLayout becomes GONE (8) and secondLayout becomes VISIBLE (0).
	 */
	public final void onClick(View paramView) {
		activity.firstLayout.setVisibility(8);
		activity.secondLayout.setVisibility(0);
	}
}
