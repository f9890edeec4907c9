/*
 * Reads and writes booleans in the default shared preferences, so every instance sees the same
 * file.
 */
package com.lansalin.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The SIP preferences (the app's default preferences file).
 */
public final class PreferenceStore {

	public static final String AUTO_START = "auto_start";
	public static final String HEADSET_ACTION = "headset_action";

	private final SharedPreferences prefs;

	public PreferenceStore(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public boolean getBoolean(String key) {
		return getBoolean(key, false);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public void setBoolean(String key, boolean value) {
		// commit() writes synchronously on the calling thread before returning, so a read straight
		// after sees the value; its boolean result is dropped.
		prefs.edit().putBoolean(key, value).commit();
	}

	/**
	 * Start the SIP service on connectivity change and boot.
	 */
	public boolean isAutoStart() {
		return getBoolean(AUTO_START, false);
	}
}
