/*
 * Spinner listener on Config433Activity that maps the chosen node type name, found by position in
 * nodeTypeNames, to its id in selectedTypeId. SaveNewNodeClickListener passes that id to
 * hostManager.addNode. The selected row is restyled in black.
 */
package com.lansalin.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.entity.NodeTypes;

final class NodeTypeSelectedListener implements AdapterView.OnItemSelectedListener {
	final Config433Activity activity;

	NodeTypeSelectedListener(Config433Activity paramConfig433Activity) {
		activity = paramConfig433Activity;
	}

	public final void onItemSelected(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong) {
		TextView localTextView = (TextView) paramView;
		localTextView.setTextColor(activity.getResources().getColor(R.color.black));
		// Size unit 0 is raw pixels, and screenWidth / 45 is integer division, so a
		// 1080-pixel-wide screen gives 24 px.
		localTextView.setTextSize(0, Config433Activity.screenWidth / 45);
		// If several types match, the last one wins. If none match, selectedTypeId keeps its
		// earlier value.
		for (int i = 0; i < activity.nodeTypes.size(); i++) {
			if (activity.nodeTypeNames.get(paramInt) == ((NodeTypes) activity.nodeTypes.get(
					i)).getTypeName()) {
				activity.selectedTypeId = Integer.parseInt(""
						+ ((NodeTypes) activity.nodeTypes.get(i)).getTypeId());
			}
		}
	}

	public final void onNothingSelected(AdapterView<?> paramAdapterView) {
	}
}
