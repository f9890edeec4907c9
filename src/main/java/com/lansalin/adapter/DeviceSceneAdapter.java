/*
 * Fills a grid of RoomSettings cells, each an icon and a name in the act_scene_data layout,
 * inflated fresh for every position. The first cell always shows an add icon; every other cell
 * takes its icon from the setting's brightness value, which the code uses to pick a device
 * picture.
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
import com.lansalin.entity.RoomSettings;

import java.util.List;

/**
 * 情景控制器情景创建的适配器
 */
public final class DeviceSceneAdapter extends BaseAdapter {

	private Context context;
	private List items = null;
	private AbsListView.LayoutParams param;
	private int baseSize;

	public DeviceSceneAdapter(Context context, List items,
			AbsListView.LayoutParams param, int baseSize) {
		this.context = context;
		this.items = items;
		this.param = param;
		this.baseSize = baseSize;
	}

	@Override
	public final int getCount() {
		// A null list counts as empty, so the grid shows nothing instead of failing; getItem and
		// getView still assume a list exists.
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
		RoomSettings roomSettings = (RoomSettings) items.get(position);
		view = LayoutInflater.from(context).inflate(R.layout.act_scene_data,
				null);

		ImageView iconView = (ImageView) view
				.findViewById(R.id.act_scene_img);
		TextView nameText = (TextView) view
				.findViewById(R.id.act_scene_txtname);
		// Integer division gives whole pixels: a baseSize of 900 makes the names 900 / 45 = 20 px.
		nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.baseSize / 45);

		// Position 0 ignores the setting's value for its icon but still casts it and shows its
		// label, so the first element must also be a RoomSettings.
		if (position == 0) {
			iconView.setImageResource(R.drawable.room_addtwo);
		} else {

			// Values 1 to 8 each select a fixed drawable; 0, negatives and anything above 8 fall
			// back to irc_pic.
			if (roomSettings.getBrightness() == 1) {
				iconView.setImageResource(R.drawable.tv_device);
			} else if (roomSettings.getBrightness() == 2) {
				iconView.setImageResource(R.drawable.stb_device);
			} else if (roomSettings.getBrightness() == 3) {
				iconView.setImageResource(R.drawable.air_device);
			} else if (roomSettings.getBrightness() == 4) {
				iconView.setImageResource(R.drawable.audio_device);
			} else if (roomSettings.getBrightness() == 5) {
				iconView.setImageResource(R.drawable.dvd_device);
			} else if (roomSettings.getBrightness() == 6) {
				iconView.setImageResource(R.drawable.projector_device);
			} else if (roomSettings.getBrightness() == 7) {
				// 窗帘
				iconView.setImageResource(R.drawable.activity_curtain211);
			} else if (roomSettings.getBrightness() == 8) {
				// 音乐
				iconView.setImageResource(R.drawable.music);

			} else {
				iconView.setImageResource(R.drawable.irc_pic);
			}
		}

		nameText.setText(roomSettings.getLabel());

		// Applied without a null check, so this adapter needs a non-null param from its
		// constructor.
		view.setLayoutParams(param);

		return view;
	}
}
