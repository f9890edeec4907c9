/*
 * A Parcelable pair of a type id and a type name, with a getter and a setter for each.
 */
package com.lansalin.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NodeTypes433 implements Parcelable {
	protected int typeId;
	protected String typeName;
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
	}

	public final int getTypeId() {
		return this.typeId;
	}

	public final void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	
	public final void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	

	public final String getTypeName() {
		return this.typeName;
	}

	

}
