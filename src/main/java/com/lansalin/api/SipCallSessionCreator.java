/*
 * Parcelable creator that turns parcels back into SipCallSession objects, such as the call_info
 * extra of the call-changed broadcast.
 */
package com.lansalin.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds SipCallSessions from a parcel and arrays of the requested size.
 */
final class SipCallSessionCreator implements Parcelable.Creator {

	public final Object createFromParcel(Parcel parcel) {
		return new SipCallSession(parcel, (byte) 0);
	}

	public final Object[] newArray(int size) {
		return new SipCallSession[size];
	}

}
