/*
 * Returns from the security settings to HomeActivity with a zoom transition, then finishes the
 * settings screen.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

import com.lansalin.R;

final class SecuritySettingHomeClickListener implements View.OnClickListener {

    final SecuritySettingActivity activity;

    /**
     * Instantiates a new security setting home click listener.
     *
     * @param settingActivity the security setting activity
     */
    SecuritySettingHomeClickListener(SecuritySettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    public final void onClick(View view) {
        final Intent intent = new Intent(this.activity, HomeActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, if HomeActivity is already in the task, the activities
        // above it are closed rather than a new one being stacked over them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
        this.activity.finish();

    }

}
