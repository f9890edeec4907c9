package com.lansalin.ui;

import android.media.AudioManager;
import android.widget.SeekBar;

/**
 * Sets the music stream volume to the bar's progress on every change, from the user or not, with
 * no flags, so no system volume UI appears. It then reads the volume back into currentVolume and
 * soundBar, keeping them on the value the AudioManager actually holds.
 */
final class VolumeSeekBarListener implements
		SeekBar.OnSeekBarChangeListener {
	final BasicSettingActivity activity;
	VolumeSeekBarListener(BasicSettingActivity basicSettingActivity) {
		activity = basicSettingActivity;
	}
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
		//获取当前值
		activity.currentVolume =activity.audioManager.getStreamVolume( AudioManager.STREAM_MUSIC );
		activity.soundBar.setProgress(activity.currentVolume);
	}
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {

	}
	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
