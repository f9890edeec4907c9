/*
 * Mutable holder for the views of one list row: a checkbox, an icon, two text views and three
 * plain views. Every field starts null.
 */
package com.lansalin.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public final class ListItemHolder {
	public CheckBox selectBox;
	public ImageView iconView;
	public TextView nameView;
	public TextView statusView;
	public View actionRow;
	public View detailRow;
	public View rowView;
}
