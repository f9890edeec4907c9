/*
 * Builds the item views of a wheel. Subclasses supply the item count and the text, and getView
 * fills one view for each index. The layout and the id of its text view come from the constructor,
 * initItemLayout or setItemTextResource, and they must be set before any views are requested.
 */
package com.lansalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansalin.R;

/**
 * Base of the WheelView adapters: an item count, an item text, and the view of one item
 * (the item layout inflated, with the text put into its text view).
 */
public abstract class AbstractWheelAdapter {
	protected final Context context;
	private int itemResourceId;
	private int itemTextResourceId;

	protected AbstractWheelAdapter(Context context) {
		this.context = context;
	}

	protected AbstractWheelAdapter(Context context, int itemResource) {
		this.context = context;
		this.itemResourceId = itemResource;
	}

	public abstract int getItemsCount();

	public abstract CharSequence getItemText(int index);

	/** Uses the plain wheel item layout (a TextView with the id "text"). */
	public void initItemLayout() {
		itemResourceId = R.layout.wheel_text_item;
	}

	public void setItemTextResource(int itemTextResourceId) {
		this.itemTextResourceId = itemTextResourceId;
	}

	public View getView(int index, View convertView, ViewGroup parent) {
		View view = convertView;
		// A recycled view is reused as it is. A new view is made only when there is none, and it
		// is a bare TextView when no layout is set (id 0).
		if (view == null)
			view = itemResourceId != 0 ? LayoutInflater.from(context).inflate(itemResourceId, parent, false)
					: new TextView(context);
		// With no text view id, the row itself must be a TextView; otherwise its text is left
		// unset.
		TextView textView = itemTextResourceId != 0 ? (TextView) view.findViewById(itemTextResourceId)
				: (view instanceof TextView ? (TextView) view : null);
		if (textView != null)
			textView.setText(getItemText(index));
		return view;
	}
}
