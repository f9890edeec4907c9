package com.lansalin.adapter;

import android.content.Context;

public final class NumericWheelAdapter extends AbstractWheelAdapter {

	/** The default max value */
	private final static int DEFAULT_MAX_VALUE = 23;

	private int minValue = 0;
	private int maxValue;
	private String format;

	public NumericWheelAdapter(Context context) {
		// Defaults to the values 0 to 23, which is 24 items, with plain integer text.
		this(context, DEFAULT_MAX_VALUE, null);
	}

	public NumericWheelAdapter(Context context, int maxValue, String format) {
		super(context);

		this.maxValue = maxValue;
		this.format = format;
	}

	/**
	 * Gets items count
	 * 
	 * @return the count of wheel items
	 */
	@Override
	public final int getItemsCount() {
		// Both ends are included, so 0..23 gives 24. A maxValue of -1 gives an empty wheel.
		return maxValue - minValue + 1;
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
		if (index >= 0 && index < getItemsCount()) {
			int value = minValue + index;
			// format receives the value, not the index: "%02d" turns 7 into "07".
			return format != null ? String.format(format, value) : Integer
					.toString(value);
		}
		return null;
	}
}
