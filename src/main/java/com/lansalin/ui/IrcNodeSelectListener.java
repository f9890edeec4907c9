/*
 * Spinner listener for IRCSetEditActivity. On each selection it restyles the row and finds the
 * node whose label matches the chosen name. It then parses that node's address into nodeId.
 */
package com.lansalin.ui;

import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lansalin.R;

/**
 * Stores the address of the selected IR forwarder in nodeId.
 */
final class IrcNodeSelectListener implements AdapterView.OnItemSelectedListener {
    IrcNodeSelectListener(final IRCSetEditActivity activity){
        super();
        this.activity = activity;
    }
    final IRCSetEditActivity activity;

	@Override
    public void onItemSelected(final AdapterView<?> arg0, final View arg1, final int arg2, final long arg3) {
        // The row view is cast to TextView, so the spinner's item layout must produce one.
        final TextView spinnerTextView = (TextView) arg1;
        spinnerTextView.setTextColor(activity.getResources()
                .getColor(R.color.black));
        // Pixel size from screen width. For example, 1080 / 45 gives 24 px.
        spinnerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, IRCSetEditActivity.screenWidth / 45);
        for (int j = 0; j < activity.nodes.size(); j++) {
            // arg2 indexes nodeNames in spinner order. With no match nodeId is unchanged, and with
            // several the last one wins.
            if (activity.nodes.get(j).getLabel() == activity.nodeNames[arg2]) {
                // parseInt throws NumberFormatException when the address text isn't a decimal int,
                // and nothing here catches it.
                activity.nodeId = Integer.parseInt(new StringBuilder().append(activity.nodes.get(j).getAddress()).toString());
            }
        }
        // Prints nodeId after every selection, whether or not it changed.
        System.out.println(" 红外类型列表获取"+ activity.nodeId);
    }

    @Override
    public void onNothingSelected(final AdapterView<?> arg0) {
    }
}
