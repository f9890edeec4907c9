/*
 * Click listener that keeps a VideoPlayBackActivity reference but does nothing when its view is
 * tapped.
 */
package com.lansalin.ui;

import android.view.View;

final class VideoPlayBackNoOpClickListener implements View.OnClickListener {
    final VideoPlayBackActivity activity;

    VideoPlayBackNoOpClickListener(VideoPlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onClick(View view) {

    }
}
