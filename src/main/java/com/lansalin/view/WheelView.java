/*
 * A LinearLayout that rebuilds its children on every change. refresh shows three rows centred on
 * currentItem, with blank TextViews past either end and the neighbours faded. Each vertical step
 * of a third of the height moves currentItem by one, clamped to the adapter's range, and triggers
 * a rebuild.
 */
package com.lansalin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansalin.adapter.AbstractWheelAdapter;

/**
 * A vertical wheel: shows the current item between its neighbours; dragging up or down by one
 * item height moves to the next or previous item.
 */
public class WheelView extends LinearLayout {
	private static final int VISIBLE_ITEMS = 3;
	private AbstractWheelAdapter adapter;
	private int currentItem;
	private float lastY;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
	}

	public void setAdapter(AbstractWheelAdapter adapter) {
		this.adapter = adapter;
		// Resets to the first item before the rebuild, so a new adapter never keeps an index from
		// the old one.
		currentItem = 0;
		refresh();
	}

	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0)
			return;
		// Clamps into 0..count-1, e.g. index 7 with 5 items becomes 4 and -2 becomes 0.
		currentItem = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
		refresh();
	}

	/** Rebuilds the visible items from the adapter. */
	public void refresh() {
		removeAllViews();
		if (adapter == null)
			return;
		int half = VISIBLE_ITEMS / 2;
		// VISIBLE_ITEMS 3 gives half 1, so currentItem 0 shows a blank row, item 0 and item 1.
		for (int i = currentItem - half; i <= currentItem + half; i++) {
			// getView is called with no recycled view, so every refresh creates fresh child views.
			View item = (i >= 0 && i < adapter.getItemsCount()) ? adapter.getView(i, null, this)
					: new TextView(getContext());
			item.setAlpha(i == currentItem ? 1f : 0.4f);
			addView(item);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			return true;
		case MotionEvent.ACTION_MOVE:
			// The step is a third of the height, at least 1 pixel: a 300 px view moves one item
			// for every 100 px dragged, and upward means the next item.
			float step = Math.max(1, getHeight() / VISIBLE_ITEMS);
			float dy = event.getY() - lastY;
			if (Math.abs(dy) >= step) {
				setCurrentItem(currentItem + (dy < 0 ? 1 : -1));
				// lastY resets only when a step is taken, so a slow drag accumulates until it
				// covers a full step.
				lastY = event.getY();
			}
			return true;
		}
		return super.onTouchEvent(event);
	}
}
