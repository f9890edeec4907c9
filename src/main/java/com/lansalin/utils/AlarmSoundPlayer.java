/*
 * Process-wide singleton owning at most one looping MediaPlayer. play stops and releases the
 * current player before creating the next, and stop releases it. The application context is kept
 * so the instance holds no activity.
 */
package com.lansalin.utils;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays the looping doorbell or alarm sound (res/raw/doorbell, res/raw/alarm; placeholder tones).
 */
public final class AlarmSoundPlayer {

	private static AlarmSoundPlayer instance;
	private final Context context;
	private MediaPlayer player;

	private AlarmSoundPlayer(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized AlarmSoundPlayer getInstance(Context context) {
		if (instance == null)
			instance = new AlarmSoundPlayer(context);
		return instance;
	}

	/** Starts the named sound ("doorbell" or "alarm"), replacing any sound playing. */
	public void play(String name) {
		stop();
		// Looks the raw resource up by name; an unknown name gives 0 and returns with nothing
		// playing, since stop already ran.
		int resId = context.getResources().getIdentifier(name, "raw", context.getPackageName());
		if (resId == 0)
			return;
		// MediaPlayer.create returns null when it cannot prepare the resource, which leaves player
		// null and makes stop a no-op.
		player = MediaPlayer.create(context, resId);
		if (player != null) {
			player.setLooping(true);
			player.start();
		}
	}

	public void stop() {
		if (player != null) {
			player.stop();
			player.release();
			player = null;
		}
	}
}
