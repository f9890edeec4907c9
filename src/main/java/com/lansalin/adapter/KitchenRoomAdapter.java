/*
 * Lists CameraInfo entries as single text rows of the kitchen_left layout, each showing the
 * entry's nickname at a size derived from baseSize.
 */
package com.lansalin.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.entity.CameraInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 开关左数据加载
 */
public final class KitchenRoomAdapter extends BaseAdapter {

	private Context context;
	private ViewGroup.LayoutParams param;
	private List items = new ArrayList();
	private int baseSize;

	public KitchenRoomAdapter(Context context, List items,
			ViewGroup.LayoutParams params, int baseSize) {
		this.context = context;
		this.param = params;
		this.items = items;
		this.baseSize = baseSize;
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
	public final View getView(int position, View convertView, ViewGroup parent) {
		CameraInfo deviceInfo = (CameraInfo) items.get(position);
		View view = convertView;
		// Unlike most adapters here, a recycled row is reused; its text, size and params are reset
		// every time, so a reused row never keeps an old entry.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.kitchen_left,
					null);
		}

		TextView textView = (TextView) view.findViewById(R.id.kitchen_room_1_tex);
		textView.setText(deviceInfo.getNickname());
		// Whole pixels by integer division: a baseSize of 1000 gives 20 px.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,this.baseSize / 50);
		// param is applied to every row without a null check.
		view.setLayoutParams(param);

		return view;
	}

}
