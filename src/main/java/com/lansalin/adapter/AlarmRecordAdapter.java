/*
 * Binds a list of DeviceInfo alarm records to rows of the call_police_lv layout. getView inflates
 * a row only when the list offers no view to recycle, caches its six TextViews in a ViewHolder
 * stored as the view's tag, and on every call resizes the texts from baseSize and fills them from
 * the record at that position. getCount and getItem read the list passed to the constructor
 * directly, so changes to that list show once the list view asks for its rows again.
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
import com.lansalin.entity.DeviceInfo;
import com.lansalin.entity.ViewHolder;

import java.util.List;

/**
 * 告警详情适配器
 */
public final class AlarmRecordAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Held as given, without a copy; getCount, getItem and getView all read it, and getView casts
	 * each element to DeviceInfo.
	 */
	private List records;
	private int position;
	private LayoutInflater inflater;
	private int baseSize;
	private TextView lastStatusView;

	public AlarmRecordAdapter(Context context, List records, int baseSize) {
		this.context = context;
		this.records = records;
		this.baseSize = baseSize;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public final int getCount() {
		return records.size();
	}

	@Override
	public final Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		this.position = position;
		final ViewHolder holder;
		// Sizes are whole pixels from integer division of baseSize: with baseSize 1100 most texts
		// get 1100 / 55 = 20 px, statusView gets 1100 / 70 = 15 px and timeView gets 1100 / 65 =
		// 16 px.
		int textSize = baseSize / 55;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.call_police_lv, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.alarm_name);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.device_name);
			holder.valueView = (TextView) convertView
					.findViewById(R.id.room_name);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.alarm_time);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.alarm_method);
			holder.detailView = (TextView) convertView.findViewById(R.id.view);
			convertView.setTag(holder);
		} else {
			// A recycled row already carries its holder, so no view lookups are repeated; the
			// texts below are still reset every time, since the row may have shown another record.
			holder = (ViewHolder) convertView.getTag();
		}
		holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		holder.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		holder.valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		holder.statusView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				baseSize / 70);
		holder.timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize / 65);
		holder.detailView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		if (records.size() > 0) {
			DeviceInfo info = (DeviceInfo) records.get(position);
			lastStatusView = holder.timeView;
			// 第几号
			holder.titleView.setText(info.getDeviceType() + "");
			// 设备的名称
			holder.subtitleView.setText(info.getDescription());
			// 房间的名称
			holder.valueView.setText(info.getAddress());
			// A status of 0 selects the first label; every other value, including negatives,
			// selects the second.
			if (info.getStatus() == 0) {
				holder.timeView.setText("未处理/忽略");
			} else {
				holder.timeView.setText("已处理/已忽略");
			}
			// 发生的时间
			holder.statusView.setText(info.getName());
		}
		return convertView;
	}
}
