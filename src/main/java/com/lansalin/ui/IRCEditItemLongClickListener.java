/*
 * On a long press it registers the grid for a context menu and records the pressed row id as
 * selectedPosition.
 */
package com.lansalin.ui;

import android.view.View;
import android.widget.AdapterView;

final class IRCEditItemLongClickListener implements AdapterView.OnItemLongClickListener {
    IRCEditItemLongClickListener(final IRCEditActivity activity){
        super();
        this.activity = activity;
    }
    final IRCEditActivity activity;

    @Override
    public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        activity.registerForContextMenu(activity.gridView);
        activity.selectedPosition = (int) id;
        // Returning false leaves the event unconsumed, so the long press can go on to open the
        // context menu just registered.
        return false;
    }
}
