/*
 * Returns from the set-edit screen to IRCEditActivity with a zoom transition, clearing activities
 * above an existing instance. This listener does not call finish itself.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

import com.lansalin.R;

final class IRCSetEditBackClickListener implements View.OnClickListener {
    IRCSetEditBackClickListener(final IRCSetEditActivity activity){
        super();
        this.activity = activity;
    }
    final IRCSetEditActivity activity;

    @Override
    public void onClick(final View v) {
        final Intent intent = new Intent(activity, IRCEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }

}
