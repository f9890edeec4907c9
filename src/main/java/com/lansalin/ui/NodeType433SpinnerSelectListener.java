/*
 * Spinner listener on Config433Activity that maps the chosen 433 node type name to its id in
 * selectedType433Id. AddAlarmClickListener and SaveNewNodeClickListener later send that id to the
 * host. Each selection restyles the shown row in black.
 */
package com.lansalin.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.entity.NodeTypes433;

final class NodeType433SpinnerSelectListener implements
		AdapterView.OnItemSelectedListener {
	final Config433Activity activity;

	NodeType433SpinnerSelectListener(Config433Activity paramConfig433Activity) {
		activity = paramConfig433Activity;
	}

	public final void onItemSelected(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		TextView localTextView = (TextView) paramView;
		localTextView.setTextColor(activity.getResources().getColor(R.color.black));
		// Unit 0 is pixels, and the division is integer, so a 720-pixel-wide screen gives 16 px.
		localTextView.setTextSize(0, Config433Activity.screenWidth / 45);
		// The last matching type wins. Without a match, selectedType433Id keeps its earlier value.
		for (int i = 0; i < activity.nodeTypes433.size(); i++) {
			if (activity.nodeTypes433Names.get(paramInt) == ((NodeTypes433) activity.nodeTypes433
					.get(i)).getTypeName())
				activity.selectedType433Id = Integer
						.parseInt(""
								+ ((NodeTypes433) activity.nodeTypes433.get(i)).getTypeId());
		}
	}

	public final void onNothingSelected(AdapterView<?> paramAdapterView) {
	}
}
