/*
 * Reads and writes strings in a private preferences file whose name the caller gives on each call.
 */
package com.lansalin.dialog;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in a named SharedPreferences file.
 */
public final class PreferenceHelper {

	/** An absent key reads as "". */
	public static String getString(Context context, String fileName, String key) {
		return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, "");
	}

	public static void putString(Context context, String fileName, String key, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		// commit writes synchronously, so the value is stored by the time putString returns.
		editor.commit();
	}
}
