/*
 * Click listener for the video playback screen whose onClick is empty, so a tap changes nothing.
 */
package com.lansalin.ui;

import android.view.View;

final class VideoPlaybackPlaceholderClickListener implements View.OnClickListener {
    final VideoPlayBackActivity activity;

    VideoPlaybackPlaceholderClickListener(VideoPlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onClick(View view) {

    }
}
