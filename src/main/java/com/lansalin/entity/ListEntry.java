/*
 * Pairs an id with a label. toString returns the label, so list widgets that display toString show
 * the name.
 */
package com.lansalin.entity;

/**
 * One row of the item list: an id and the label shown for it.
 */
public final class ListEntry {
	public String id;
	public String name;

	public ListEntry(String id, String name) {
		this.id = id;
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
