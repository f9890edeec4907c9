/*
 * Reverse of HidePanelClickListener on Config433Activity: it hides secondLayout and brings
 * firstLayout back. The two listeners switch one pair of panels and share no other state.
 */
package com.lansalin.ui;

import android.view.View;

final class ShowPanelClickListener implements View.OnClickListener {
	final Config433Activity activity;

	ShowPanelClickListener(Config433Activity paramConfig433Activity) {
		activity = paramConfig433Activity;
	}

	/**
	 * Swaps panels: secondLayout becomes GONE and firstLayout becomes VISIBLE.
	 */
	public final void onClick(View paramView) {
		activity.secondLayout.setVisibility(View.GONE);
		activity.firstLayout.setVisibility(View.VISIBLE);
	}
}
