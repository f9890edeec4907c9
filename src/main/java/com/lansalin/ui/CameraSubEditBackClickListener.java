/*
 * Back button for CameraSubEditActivity: it discards the edits and returns to CameraEditActivity
 * with the zoom transition.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

import com.lansalin.R;

final class CameraSubEditBackClickListener implements View.OnClickListener {
	final CameraSubEditActivity activity;

	CameraSubEditBackClickListener(CameraSubEditActivity paramCameraSubEditActivity) {
		activity = paramCameraSubEditActivity;
	}

	/**
	 * Leaves without saving. With FLAG_ACTIVITY_CLEAR_TOP the activities above
	 * CameraEditActivity are cleared.
	 */
	public final void onClick(View paramView) {
		Intent localIntent = new Intent(activity, CameraEditActivity.class);
		localIntent
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(localIntent);
		// Called right after startActivity so that this transition uses the zoom animations.
		// finishWithAnimation then closes the edit screen.
		activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
		activity.finishWithAnimation();
	}
}
