/*
 * Spinner listener for IRCSetEditActivity's remote-type list. It restyles the chosen row and finds
 * the remoteTypes entry whose label is the chosen name. That entry's getLevel value is stored in
 * remoteTypeId for the activity to use.
 */
package com.lansalin.ui;

import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lansalin.R;

/**
 * Stores a value from the selected remote type in remoteTypeId.
 */
final class IrcTypeSelectListener implements AdapterView.OnItemSelectedListener {
    IrcTypeSelectListener(final IRCSetEditActivity activity){
        super();
        this.activity = activity;
    }
    final IRCSetEditActivity activity;

    @Override
    public void onItemSelected(final AdapterView<?> arg0, final View arg1, final int arg2, final long arg3) {
        // The cast requires the spinner row to be a TextView.
        final TextView spinnerTextView = (TextView) arg1;
        spinnerTextView.setTextColor(activity.getResources()
                .getColor(R.color.black));
        // Pixel size from screen width. For example, 720 / 45 gives 16 px.
        spinnerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, IRCSetEditActivity.screenWidth / 45);
        for (int j = 0; j < activity.remoteTypes.size(); j++) {
            // arg2 indexes remoteTypeNames in spinner order. With no match remoteTypeId is
            // unchanged, and with several the last one wins.
            if (activity.remoteTypes.get(j).getLabel() == activity.remoteTypeNames[arg2]) {
                // The stored value comes from getLevel. parseInt throws if it isn't a decimal int.
                activity.remoteTypeId = Integer.parseInt(new StringBuilder().append(activity.remoteTypes.get(j).getLevel()).toString());
            }
        }
        // Logs remoteTypeId after each selection, including when no entry matched and the earlier
        // value remains.
        System.out.println("红外类型列表获取"+ activity.remoteTypeId);
    }

    @Override
    public void onNothingSelected(final AdapterView<?> arg0) {
    }
}
