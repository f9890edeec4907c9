/*
 * Mutable settings row holding a name, a value string, a numeric id and a type number, all set
 * without checks; name, id and type can be read back.
 */
package com.lansalin.entity;

public final class SettingsItem {
	
	private String itemName;
	private String itemValue;
	private int itemId;
	private int itemType;
	
	public final int getItemId() {
		return this.itemId;
	}

	public final void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public final void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public final String getItemName() {
		return this.itemName;
	}

	public final void setItemValue(String itemValue) {
		this.itemValue = itemValue;
	}

	public final void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public final int getItemType() {
		return this.itemType;
	}
	
}
