/*
 * Return button on Config433Activity, with the same effect as the cancel listener:
 * AllLightActivity comes forward with FLAG_ACTIVITY_CLEAR_TOP and this screen finishes without
 * sending anything.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

final class ConfigReturnToAllLightListener implements View.OnClickListener {
	final Config433Activity activity;

	ConfigReturnToAllLightListener(Config433Activity paramConfig433Activity) {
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
