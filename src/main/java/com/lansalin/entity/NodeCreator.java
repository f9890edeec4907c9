/*
 * Parcelable creator: rebuilds a Node from a Parcel and allocates Node arrays of the requested
 * size.
 */
package com.lansalin.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class NodeCreator implements Parcelable.Creator {

	public final Object createFromParcel(Parcel parcel) {
		return new Node(parcel, (byte) 0);
	}

	public final Object[] newArray(int size) {
		return new Node[size];
	}
	
}
