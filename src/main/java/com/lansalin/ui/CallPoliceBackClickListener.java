package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

import com.lansalin.R;

final class CallPoliceBackClickListener implements View.OnClickListener {
    final SecuritySettingActivity activity;

    CallPoliceBackClickListener(SecuritySettingActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onClick(View view) {
        Intent intent = new Intent(activity, CallPoliceActivity.class);
        // CLEAR_TOP: an existing CallPoliceActivity in the task is
        // reused and the activities above it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        // The transition override must follow startActivity to take effect.
        activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
        activity.finish();
    }
}
