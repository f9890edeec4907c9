/*
 * Holds a VideoPlayBackActivity reference; its onClick body is empty, so taps have no effect.
 */
package com.lansalin.ui;

import android.view.View;

final class VideoPlaybackIdleClickListener implements View.OnClickListener {
    final VideoPlayBackActivity activity;

    VideoPlaybackIdleClickListener(VideoPlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onClick(View view) {

    }
}
