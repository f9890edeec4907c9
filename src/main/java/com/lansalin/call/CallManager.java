/*
 * Tracks one active call id, -1 when there is none. Every method is synchronized so that all
 * threads see one consistent id.
 */
package com.lansalin.call;

import com.lansalin.utils.PreferenceStore;

import android.content.Context;

/**
 * Knows whether a call is up; the headset button belongs to the call while one is and the
 * preference allows it.
 */
public final class CallManager {

	private final Context context;
	private int activeCallId = -1;

	public CallManager(Context context) {
		this.context = context;
	}

	public synchronized void setActiveCall(int callId) {
		activeCallId = callId;
	}

	public synchronized void clearActiveCall(int callId) {
		// Only the end of the active call itself clears it, so an older call that ends late leaves
		// a newer one in place.
		if (activeCallId == callId) {
			activeCallId = -1;
		}
	}

	public synchronized boolean isHeadsetEnabled() {
		return activeCallId >= 0 && new PreferenceStore(context).getBoolean(PreferenceStore.HEADSET_ACTION, true);
	}
}
