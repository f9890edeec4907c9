/*
 * Shows CameraInfo entries as cells of the act_scene_data layout with a camera icon and the
 * entry's nickname, sized from baseSize and given the shared grid params.
 */
package com.lansalin.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.entity.CameraInfo;

import java.util.List;

/**
 * 情景显示的适配器
 */
public final class SceneGridAdapter extends BaseAdapter {

	private Context context;
	private List items = null;
	private AbsListView.LayoutParams param;
	private int baseSize;

	public SceneGridAdapter(Context context, List items,
			AbsListView.LayoutParams param, int baseSize) {
		this.context = context;
		this.items = items;
		this.param = param;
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
	public final View getView(int position, View view, ViewGroup parent) {
		CameraInfo deviceInfo = (CameraInfo) items.get(position);

		view = LayoutInflater.from(context).inflate(R.layout.act_scene_data,
				null);

		ImageView iconView = (ImageView) view
				.findViewById(R.id.act_scene_img);
		TextView nameText = (TextView) view
				.findViewById(R.id.act_scene_txtname);
		// A baseSize of 900 gives 900 / 45 = 20 px; integer division drops remainders.
		nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.baseSize / 45);

		// The first cell shows an add icon instead of the camera icon, yet still reads its entry's
		// nickname, so position 0 must hold a CameraInfo.
		if (position == 0) {
			iconView.setImageResource(R.drawable.room_addtwo);
		} else {
			iconView.setImageResource(R.drawable.setting_camera_pic);
		}

		nameText.setText(deviceInfo.getNickname());

		// Applied unconditionally, so the param passed in must not be null.
		view.setLayoutParams(param);

		return view;
	}
}
