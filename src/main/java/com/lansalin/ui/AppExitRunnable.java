package com.lansalin.ui;

import android.os.Process;
import android.util.Log;

import com.lansalin.dialog.AppExitHelper;
import com.lansalin.dialog.DialogHelper;

/**
 * Shuts the app down while holding the activity's lock: it dismisses the shared dialog, clears the
 * cache and exits through AppExitHelper, then kills its own process, so nothing queued after it
 * gets to run.
 */
final class AppExitRunnable implements Runnable {
	final BaseActivity activity;
	AppExitRunnable(BaseActivity baseActivity) {
		activity = baseActivity;
	}
	@Override
	public final void run() {
		synchronized (activity.lock) {
			Log.d("BaseActivity", "sip AppExitCallRunnable");
			DialogHelper.dismiss();
			AppExitHelper.clearCache();
			AppExitHelper.exitApp(activity);
			Process.killProcess(Process.myPid());
		}
	}

}
