/*
 * Holds one static list of registered activities and closes the app from it. exitApp sends its
 * broadcast first so that listening screens finish, then finishes every registered screen still
 * running and empties the list. clearCache resets DialogHelper's static dialog state.
 */
package com.lansalin.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open root screens and closes the whole app on exit.
 */
public final class AppExitHelper {

	private static final AppExitHelper instance = new AppExitHelper();
	/**
	 * Static, so getInstance().addActivity and the static register fill the same list.
	 */
	private static final List<Activity> activities = new ArrayList<Activity>();

	public static AppExitHelper getInstance() {
		return instance;
	}

	public void addActivity(Activity activity) {
		register(activity);
	}

	public static void register(Activity activity) {
		activities.add(activity);
	}

	/** Forgets the registered screens without finishing them. */
	public static void clear() {
		activities.clear();
	}

	public static void finishAll() {
		for (Activity activity : activities) {
			// A screen registered twice is finished only once, because isFinishing turns true
			// after its first finish().
			if (!activity.isFinishing())
				activity.finish();
		}
		activities.clear();
	}

	/** Drops the dialog state kept for the current screen. */
	public static void clearCache() {
		DialogHelper.dismiss();
		DialogHelper.context = null;
		DialogHelper.clickListener = null;
	}

	/** Every open screen finishes on the "ExitApp" broadcast (SocketBaseActivity). */
	public static void exitApp(Context context) {
		context.sendBroadcast(new Intent("ExitApp"));
		finishAll();
	}
}
