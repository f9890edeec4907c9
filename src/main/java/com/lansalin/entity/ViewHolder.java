/*
 * A holder of six public TextView fields, each null until the caller assigns it.
 */
package com.lansalin.entity;

import android.widget.TextView;

public final class ViewHolder {
	public TextView titleView;
	public TextView subtitleView;
	public TextView detailView;
	public TextView valueView;
	public TextView statusView;
	public TextView timeView;
}
