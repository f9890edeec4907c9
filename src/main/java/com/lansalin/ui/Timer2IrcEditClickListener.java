/*
 * Navigates from the second timer settings screen back to SocketTimerActivity with the zoom
 * transition.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

import com.lansalin.R;

final class Timer2IrcEditClickListener implements View.OnClickListener {
    final TimerEventSettintActivity2 activity;

    Timer2IrcEditClickListener(TimerEventSettintActivity2 activity) {
        this.activity = activity;
    }

    @Override
	public final void onClick(View view) {
        // Back to the socket list; CLEAR_TOP closes this screen on the way.
        Intent ircEdit = new Intent(activity, SocketTimerActivity.class);
        ircEdit.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(ircEdit);
        // No finish() follows, so this screen closes only if CLEAR_TOP finds a SocketTimerActivity
        // below it.
        activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
    }
}
