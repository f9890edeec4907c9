/*
 * A Parcelable holder of a command code, an integer value and a string payload, each read and
 * written through plain accessors with no checks.
 */
package com.lansalin.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NodeCommand433 implements Parcelable{
	protected int commandCode;

	
	protected int value;

	
	protected String payload;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

	}

	public final int getCommandCode() {
		return this.commandCode;
	}

	public final void setCommandCode(int commandCode) {
		this.commandCode = commandCode;
	}

	public final void setPayload(String payload) {
		this.payload = payload;
	}

	public final int getValue() {
		return this.value;
	}

	public final void setValue(int value) {
		this.value = value;
	}

	public final String getPayload() {
		return this.payload;
	}
}
