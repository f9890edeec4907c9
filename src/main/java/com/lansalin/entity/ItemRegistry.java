/*
 * Static registry filled once at class load with three ListEntry items, each kept in insertion
 * order in items and keyed by its id in itemsById.
 */
package com.lansalin.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ItemRegistry {
    public static List items = new ArrayList();
    public static Map itemsById = new HashMap();

	static {
		register(new ListEntry("1", "Item 1"));
	    register(new ListEntry("2", "Item 2"));
	    register(new ListEntry("3", "Item 3"));
	}

	private static void register(final ListEntry entry) {
		items.add(entry);
	    // A repeated id would replace the earlier map entry while both stay in the list.
	    itemsById.put(entry.id, entry);
	}	
	
}
