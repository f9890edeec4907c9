/*
 * Returns the versionCode the package manager reports for the context's own package, or 0 if that
 * lookup throws NameNotFoundException.
 */
package com.lansalin.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed app's version code.
 */
public final class VersionHelper {

	private final Context context;

	public VersionHelper(Context context) {
		this.context = context;
	}

	public int getVersionCode() {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
