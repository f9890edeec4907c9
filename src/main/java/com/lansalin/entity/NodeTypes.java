/*
 * A Parcelable description of a node type made of an id, a name, a category, a subtype and flags.
 * Only the id and name can be read back; category, subType and flags have setters but no getters.
 */
package com.lansalin.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NodeTypes  implements Parcelable {
	protected int typeId;
	protected String typeName;
	protected int category;
	protected int subType;
	protected int flags;
	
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

	

	public final void setCategory(int category) {
		this.category   = category;
	}

	

	public final void setSubType(int subType) {
		this.subType = subType;
	}

	
	public final void setFlags(int flags) {
		this.flags = flags;
	}
}
