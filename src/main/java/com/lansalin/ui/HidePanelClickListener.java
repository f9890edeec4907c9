/*
 * Together with ShowPanelClickListener, it switches Config433Activity between two panels. GONE
 * also takes firstLayout out of the layout, so secondLayout takes its space.
 */
package com.lansalin.ui;

import android.view.View;

final class HidePanelClickListener implements View.OnClickListener {
	final Config433Activity activity;

	HidePanelClickListener(Config433Activity paramConfig433Activity) {
		activity = paramConfig433Activity;
	}

	/**
	 * Swaps panels: firstLayout becomes GONE and secondLayout becomes VISIBLE.
	 */
	public final void onClick(View paramView) {
		activity.firstLayout.setVisibility(View.GONE);
		activity.secondLayout.setVisibility(View.VISIBLE);
	}
}
