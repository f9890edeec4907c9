/*
 * Goes from any CommonOnclickActivty screen to HomeActivity with the close animation and finishes
 * the current screen. No intent flags are set, unlike the CLEAR_TOP listeners.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

import com.lansalin.R;

final class HomeNavigateClickListener implements View.OnClickListener {
	final CommonOnclickActivty activity;

	HomeNavigateClickListener(CommonOnclickActivty activity) {
		this.activity = activity;
	}

	public final void onClick(View paramView) {
		Intent localIntent = new Intent(activity, HomeActivity.class);
		activity.startActivity(localIntent);
		activity.overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
		activity.finish();
	}
}
