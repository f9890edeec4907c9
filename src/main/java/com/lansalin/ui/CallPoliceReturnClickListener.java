/*
 * Returns from the security settings screen to CallPoliceActivity with a zoom transition, then
 * finishes the settings screen.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

import com.lansalin.R;

final class CallPoliceReturnClickListener implements View.OnClickListener {
    final SecuritySettingActivity activity;

    CallPoliceReturnClickListener(SecuritySettingActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onClick(View view) {
        Intent intent = new Intent(activity, CallPoliceActivity.class);
        // CLEAR_TOP: an existing CallPoliceActivity is brought forward
        // and the activities above it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        // Set right after startActivity so the zoom animation applies to this switch.
        activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
        // finish() removes this screen even when CLEAR_TOP found no earlier CallPoliceActivity to
        // return to.
        activity.finish();
    }
}
