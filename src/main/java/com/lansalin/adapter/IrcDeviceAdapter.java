/*
 * Renders infrared device entries as cells of the irccdevices_bottom layout, each a square icon
 * box, an icon and a label. Every call inflates a new cell, sizes the icon box from baseSize,
 * picks the icon from the entry's brightness value and tags the cell with its RoomSettings.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.entity.RoomSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * 红外的适配器
 */
public final class IrcDeviceAdapter extends BaseAdapter {

	private Context context;
	private boolean enabled = true;
	/**
	 * This empty list is replaced by the constructor's argument, so a null passed there makes
	 * getCount fail.
	 */
	private List items = new ArrayList();
	private AbsListView.LayoutParams param;
	private int baseSize;
	private int padding;

	public IrcDeviceAdapter(Context context, List items,
			AbsListView.LayoutParams param, int baseSize, int padding) {
		this.items = items;
		this.context = context;
		this.param = param;
		this.baseSize = baseSize;
		this.padding = padding;
	}

	@Override
	public final int getCount() {
		return items.size();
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
	public final View getView(final int position, View convertView, ViewGroup parent) {
		RoomSettings info = (RoomSettings) items.get(position);
		convertView = LayoutInflater.from(context).inflate(
				R.layout.irccdevices_bottom, null);
		ImageView iconView = (ImageView) convertView.findViewById(R.id.image_irc);
		LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.img_show);
		// The icon box is a square one sixteenth of baseSize on each side: 960 gives 60 by 60 px,
		// with integer division dropping any remainder.
		android.widget.LinearLayout.LayoutParams para = new android.widget.LinearLayout.LayoutParams(
				baseSize / 16, baseSize / 16);
		layout.setLayoutParams(para);
		System.out.println("++++++" + info.getBrightness());
		// The same mapping as in DeviceSceneAdapter: 1 to 8 pick fixed device icons and every
		// other value falls back to irc_pic.
		if (info.getBrightness() == 1) {
			iconView.setImageResource(R.drawable.tv_device);
		} else if (info.getBrightness() == 2) {
			iconView.setImageResource(R.drawable.stb_device);
		} else if (info.getBrightness() == 3) {
			iconView.setImageResource(R.drawable.air_device);
		} else if (info.getBrightness() == 4) {
			iconView.setImageResource(R.drawable.audio_device);
		} else if (info.getBrightness() == 5) {
			iconView.setImageResource(R.drawable.dvd_device);
		} else if (info.getBrightness() == 6) {
			iconView.setImageResource(R.drawable.projector_device);
		} else if (info.getBrightness() == 7) {
			// 窗帘
			iconView.setImageResource(R.drawable.activity_curtain211);
		} else if (info.getBrightness() == 8) {
			// 音乐
			iconView.setImageResource(R.drawable.music);

		} else {
			iconView.setImageResource(R.drawable.irc_pic);
		}
		TextView textView = (TextView) convertView.findViewById(R.id.irc_te);
		textView.setText(info.getLabel());
		// Label size is baseSize / 45 in whole pixels, so 900 gives 20 px.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.baseSize / 45);
		// The tag lets code holding the cell read its setting back with getTag().
		convertView.setTag(info);

		return convertView;
	}
}
