/*
 * Lists the socket timers. Each row is inflated from timer_item and shows one DeviceConfig's time
 * and on/off state, at a text size scaled to the screen width. The list is the caller's own
 * object, so when the delete button removes a row, the caller's list changes too, after
 * HostManager has been asked to delete the timer.
 */
package com.lansalin.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.entity.DeviceConfig;
import com.lansalin.entity.HostManager;

import java.util.List;

/**
 * 插座定时列表的适配器: one row per timer with its time and switch state. In delete mode
 * (DeviceConfig.isEnabled) each row shows a delete button that removes the timer on the host.
 */
public final class TimerAdapter extends BaseAdapter {

	private Context context;
	private List<DeviceConfig> timers;
	private int baseSize;
	private HostManager hostManager;

	public TimerAdapter(Context context, List<DeviceConfig> timers, int screenWidth,
			HostManager hostManager) {
		this.context = context;
		this.timers = timers;
		// The pixel text size is a 45th of the screen width, rounded down: 1080 px gives 24 and
		// 1000 px gives 22.
		this.baseSize = screenWidth / 45;
		this.hostManager = hostManager;
	}

	@Override
	public final int getCount() {
		return timers.size();
	}

	@Override
	public final Object getItem(int position) {
		return timers.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		final DeviceConfig timer = timers.get(position);
		view = LayoutInflater.from(context).inflate(R.layout.timer_item, null);
		TextView timeText = (TextView) view.findViewById(R.id.timer_item_time);
		TextView stateText = (TextView) view.findViewById(R.id.timer_item_state);
		Button deleteButton = (Button) view.findViewById(R.id.timer_item_del);
		timeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize);
		stateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseSize);
		// The time is the row's path field and the switch state its retries field (1 on, 0 off).
		timeText.setText(timer.getPath());
		stateText.setText(timer.getRetries() == 1 ? "插座开" : "插座关");
		// Only rows whose enabled flag is set show the button, so delete mode is a flag on each
		// timer, not on the adapter.
		deleteButton.setVisibility(timer.isEnabled() ? View.VISIBLE : View.GONE);
		deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The timer id is the row's port field.
				hostManager.deleteTimer(timer.getPort());
				// The row leaves the list whatever the host request does; notifyDataSetChanged
				// then redraws the shorter list.
				timers.remove(timer);
				notifyDataSetChanged();
			}
		});
		return view;
	}
}
