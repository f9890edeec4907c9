/*
 * Parcelable creator that turns parcels back into MediaState objects, such as the result of
 * getMediaState.
 */
package com.lansalin.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds MediaStates from a parcel and arrays of the requested size.
 */
final class MediaStateCreator implements Parcelable.Creator {

	public final Object createFromParcel(Parcel parcel) {
		return new MediaState(parcel, (byte) 0);
	}

	public final Object[] newArray(int size) {
		return new MediaState[size];
	}

}
