/*
 * Binds ListEntry objects to list_item rows, showing each entry's toString text and tagging the
 * row with the entry.
 */
package com.lansalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.entity.ListEntry;

import java.util.List;

/**
 * 列表适配器
 */
public final class ListItemAdapter extends BaseAdapter {

	private Context context;
	private List items;

	public ListItemAdapter(Context context, List items) {
		this.items = items;
		this.context = context;
	}

	@Override
	public final int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		view = LayoutInflater.from(context).inflate(R.layout.list_item,
				null);
		// Only the first row gets the title_focus image; because every call inflates a fresh row,
		// other rows never inherit it and keep the layout's default.
		if (position == 0) {
			ImageView item_image = (ImageView) view
					.findViewById(R.id.item_image);
			item_image.setImageResource(R.drawable.title_focus);
		}

		TextView textView = (TextView) view.findViewById(R.id.item);
		ListEntry info = (ListEntry) items.get(position);
		// The displayed text is whatever ListEntry's toString returns.
		textView.setText(info.toString());

		view.setTag(info);
		return view;
	}

}
