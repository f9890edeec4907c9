/*
 * Cancel button on Config433Activity: it drops the configuration, brings AllLightActivity forward
 * with the activities above it cleared, and finishes this screen without sending anything to the
 * host.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

final class ConfigCancelToAllLightListener implements
		View.OnClickListener {
	final Config433Activity activity;

	ConfigCancelToAllLightListener(Config433Activity paramConfig433Activity) {
		activity = paramConfig433Activity;
	}

	public final void onClick(View view) {
		Intent localIntent = new Intent();
		localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		localIntent.setClass(activity, AllLightActivity.class);
		activity.startActivity(localIntent);
		activity.finish();
	}
}
