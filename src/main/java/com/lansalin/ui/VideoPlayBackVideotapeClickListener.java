/*
 * A click handler that keeps its VideoPlayBackActivity and performs nothing, so the view it is set
 * on absorbs taps.
 */
package com.lansalin.ui;

import android.view.View;

/**
 * 空操作监听器
 */

final class VideoPlayBackVideotapeClickListener implements View.OnClickListener {
    final VideoPlayBackActivity activity;

    VideoPlayBackVideotapeClickListener(VideoPlayBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 忽略
    }
}
