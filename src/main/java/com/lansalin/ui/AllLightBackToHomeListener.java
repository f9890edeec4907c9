/*
 * Click handler that leaves AllLightActivity for HomeActivity. It starts the home screen, swaps in
 * the close_enter and close_exit animations right after startActivity, then finishes the current
 * activity so Back does not return to it.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

import com.lansalin.R;

final class AllLightBackToHomeListener implements View.OnClickListener {
    AllLightBackToHomeListener(final AllLightActivity allLightActivity) {
        this.activity = allLightActivity;
    }

    public void onClick(final View v) {
        final Intent intent = new Intent(this.activity,
                com.lansalin.ui.HomeActivity.class);
        this.activity.startActivity(intent);
        this.activity.overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
        this.activity.finish();
    }

    final AllLightActivity activity;
}
