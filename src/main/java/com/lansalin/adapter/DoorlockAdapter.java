/*
 * Shows smart-lock nodes as rows of the act_doorlock layout, each an on or off icon and a label.
 * No constructor supplies data: updateItems must run before the adapter is attached, because
 * getCount reads the list without a null check.
 */
package com.lansalin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.entity.Node;

import java.util.List;

/**
 * 智能锁适配器
 */
public final class DoorlockAdapter extends BaseAdapter {

	private List nodes;
	private View.OnClickListener clickListener;
	private SeekBar.OnSeekBarChangeListener seekBarListener;

	/**
	 * Replaces the list and stores both listeners, then notifies observers so the rows are rebuilt
	 * from the new list.
	 */
	public final void updateItems(List nodes, View.OnClickListener clickListener,
			SeekBar.OnSeekBarChangeListener seekBarListener) {
		this.nodes = nodes;
		this.clickListener = clickListener;
		this.seekBarListener = seekBarListener;
		super.notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return nodes.size();
	}

	@Override
	public final Object getItem(int position) {
		return nodes.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		Node node = (Node) nodes.get(position);

		// Uses the parent's context because the adapter keeps none of its own; each call builds a
		// new row and tags it with its node.
		view = LayoutInflater.from(parent.getContext()).inflate(R.layout.act_doorlock,
				null);

		ImageView imageView = (ImageView) view
				.findViewById(R.id.act_doorlock_btn);
		TextView textView = (TextView) view
				.findViewById(R.id.act_doorlock_textname);
		textView.setText(node.getLabel());

		if (node.isOn()) {
			imageView.setImageResource(node.getNormalIcon());
		} else {
			imageView.setImageResource(node.getActiveIcon());
		}

		view.setTag(node);
		return view;
	}

}
