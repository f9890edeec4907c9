/*
 * True when the device's API level is at least apiLevel; an equal level counts.
 */
package com.lansalin.utils;

import android.os.Build;

public final class DeviceUtils {

	public static boolean isCompatible(int apiLevel) {
		return Build.VERSION.SDK_INT >= apiLevel;
	}
}
