package com.lansalin.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * On the exit broadcast, posts AppExitRunnable to the activity's UI thread. The runnable later
 * takes the same lock, so it waits for any step that holds it.
 */
final class ExitBroadcastReceiver extends BroadcastReceiver {
	final BaseActivity activity;
	ExitBroadcastReceiver(BaseActivity baseActivity) {
		activity = baseActivity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		synchronized (activity.lock) {
			activity.runOnUiThread(new AppExitRunnable(activity));
		}
	}

}
