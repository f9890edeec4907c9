/*
 * Thin wrappers over android.util.Log: debug writes at DEBUG level, log at INFO, with no filtering
 * of their own.
 */
package com.lansalin.utils;

import android.util.Log;

/**
 * Log wrapper of the SIP classes: debug for traces, log for events.
 */
public final class Logger {

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void log(String tag, String msg) {
		Log.i(tag, msg);
	}
}
