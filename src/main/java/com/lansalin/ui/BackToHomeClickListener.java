/*
 * Click handler that returns from CallPoliceActivity to HomeActivity with the right-side close
 * animations, then finishes the caller.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

import com.lansalin.R;

final class BackToHomeClickListener implements View.OnClickListener {
    BackToHomeClickListener(final CallPoliceActivity activity) {
        this.activity = activity;
    }

    public void onClick(final View v) {
        final Intent intent = new Intent(this.activity,
                com.lansalin.ui.HomeActivity.class);
        // If a HomeActivity is already in the task, CLEAR_TOP reuses it and removes the activities
        // above it instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(R.anim.close_enter_right, R.anim.close_exit_right);
        this.activity.finish();
    }

    final CallPoliceActivity activity;
}
