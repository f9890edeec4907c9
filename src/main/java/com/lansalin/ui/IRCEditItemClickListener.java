/*
 * Handles a tap on a grid item by recording its id and item in the activity. For the first
 * position it opens the set-edit screen with that index; for any other position it only logs the
 * item's mode.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lansalin.R;

final class IRCEditItemClickListener implements AdapterView.OnItemClickListener {
    IRCEditItemClickListener(final IRCEditActivity activity){
        super();
        this.activity = activity;
    }
    final IRCEditActivity activity;

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // selectedPosition is taken from the adapter's row id, not from position, and this value
        // is what the set-edit screen receives as index.
        activity.selectedPosition = (int) id;
        activity.placeholderItem = activity.items.get(position);
        if (position == 0) {
            // Position 0 is the only item that opens the editor.
            final Intent intent = new Intent(activity, IRCSetEditActivity.class);
            final Bundle data = new Bundle();
            data.putInt("index", activity.selectedPosition);
            intent.putExtras(data);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
            }else {
                System.out.println("irc_position"+activity.placeholderItem.getMode());
            }
    }
}
