/*
 * A Robolectric shadow whose isSdkSandboxActivityIntent always returns false; isInAndroidSdk =
 * false, because this class is not in the public SDK jar.
 */
package com.lansalin.support;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ActivityGroup children (getLocalActivityManager().startActivity) hit a NullPointerException inside this
 * SDK 35 class under Robolectric: no app of this kind runs in an SDK sandbox, so no intent is a sandbox one.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {
	@Implementation
	protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
		return false;
	}
}
