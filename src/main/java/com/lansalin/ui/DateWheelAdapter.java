package com.lansalin.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.adapter.AbstractWheelAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Supplies a date wheel of 21 rows centred on a base date: each row shows a weekday and a
 * month-day label computed from its index, and the middle row is labelled "Today".
 */
final class DateWheelAdapter extends AbstractWheelAdapter {
	final BasicSettingActivity settingsActivity;
	private final int maxDays;
	Calendar baseDate;
	protected DateWheelAdapter(BasicSettingActivity basicSettingActivity,
			Context context, Calendar baseCalendar) {
		super(context, R.layout.time2_day);
		settingsActivity = basicSettingActivity;
		// A maxDays of 20 gives getItemsCount 21, covering 10 days either side of baseDate.
		maxDays = 20;
        baseDate = baseCalendar;
        setItemTextResource(R.id.time2_monthday);
	}
	
	// 根据周几跟日期返回
			@Override
			public View getView(int index, View cachedView, ViewGroup parent) {
				// Index 0 maps to 10 days before baseDate and index 20 to 10 days after; e.g. with
				// a base of March 5, index 3 gives -7, which is Feb 26. The clone keeps baseDate
				// itself unchanged.
				int daysDiff = -10 + index;

				Calendar calendar = (Calendar) baseDate.clone();
				calendar.add(Calendar.DAY_OF_YEAR, daysDiff);

				View view = super.getView(index, cachedView, parent);
				TextView weekday = (TextView) view.findViewById(R.id.time2_weekday);
				// The today row leaves the weekday blank and uses a distinct text color; other
				// rows are formatted in the default locale.
				if (daysDiff == 0) {
					weekday.setText("");
				} else {
					SimpleDateFormat format = new SimpleDateFormat("EEE");
					weekday.setText(format.format(calendar.getTime()));
				}

				TextView monthday = (TextView) view.findViewById(R.id.time2_monthday);
				if (daysDiff == 0) {
					monthday.setText("Today");
					monthday.setTextColor(0xFF0000F0);
				} else {
					SimpleDateFormat format = new SimpleDateFormat("MMM d");
					monthday.setText(format.format(calendar.getTime()));
					monthday.setTextColor(0xFF111111);
				}

				return view;
			}

			@Override
			public int getItemsCount() {
				return maxDays + 1;
			}

			@Override
			public CharSequence getItemText(int index) {
				// Empty text, since getView writes both labels itself.
				return "";
			}
			
			
}
