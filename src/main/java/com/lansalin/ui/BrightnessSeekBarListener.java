package com.lansalin.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.SeekBar;

/**
 * Applies and saves screen brightness while the user drags a seek bar; changes made by code are
 * ignored, so setting the bar's position from code never rewrites the saved value.
 */
final class BrightnessSeekBarListener implements
		SeekBar.OnSeekBarChangeListener {
	final BasicSettingActivity activity;
	BrightnessSeekBarListener(BasicSettingActivity basicSettingActivity) {
		activity = basicSettingActivity;
	}
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (fromUser) {
			// Fraction of the full range, e.g. progress 128 with max 255 gives about 0.502; it is
			// stored in "SaveBright" under "brightness" before applyBrightness runs.
			float r = ((float) progress) / seekBar.getMax();
			activity.setBrightness(r);
			SharedPreferences pfs = activity.getSharedPreferences("SaveBright", Context.MODE_PRIVATE);
			SharedPreferences.Editor pfsEditor = pfs.edit();
			pfsEditor.putFloat("brightness", r);
			pfsEditor.commit();
			activity.applyBrightness();
		}
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}
}
