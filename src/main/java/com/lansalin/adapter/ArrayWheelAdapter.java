package com.lansalin.adapter;

import android.content.Context;

public final class ArrayWheelAdapter extends AbstractWheelAdapter {
	private Object items[];

	public ArrayWheelAdapter(Context context, Object[] items) {
		super(context);
		this.items = items;
	}

	/**
	 * Gets items count
	 * 
	 * @return the count of wheel items
	 */
	@Override
	public final int getItemsCount() {
		return items.length;
	}

	/**
	 * Gets a wheel item by index
	 * 
	 * @param index
	 *            the item index
	 * @return the wheel item text or null
	 */
	@Override
	public final CharSequence getItemText(int index) {
		// Indexes outside 0..length-1 return null. CharSequence items pass through unchanged,
		// keeping any styling; anything else is shown through toString().
		CharSequence cs = null;
		if (index >= 0 && index < items.length) {
			Object item = items[index];
			if (item instanceof CharSequence) {
				cs = (CharSequence) item;
			} else {
				cs = item.toString();
			}
		}
		return cs;
	}
}
