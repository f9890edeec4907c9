/*
 * Parcelable creator: rebuilds a Scene from a Parcel and allocates Scene arrays of the requested
 * size.
 */
package com.lansalin.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class SceneCreator implements Parcelable.Creator {
	
	public final Object createFromParcel(Parcel parcel) {
		return new Scene(parcel, (byte) 0);
	}

	public final Object[] newArray(int size) {
		return new Scene[size];
	}
	
}
