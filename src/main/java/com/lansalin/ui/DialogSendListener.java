package com.lansalin.ui;

import android.content.DialogInterface;

import java.io.UnsupportedEncodingException;

final class DialogSendListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;
	DialogSendListener(BaseActivity baseActivity) {
		activity = baseActivity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (activity.alarmAnimation.isRunning()) {
			activity.alarmSoundPlayer.stopSound();
			activity.alarmAnimation.stop();
		}
		/**
		 * 确认后，取消报警
		 */
		try {
			if(activity.alarmNodeId+"" != null){
				activity.gateway.dismissAlarm(activity.alarmNodeId);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		dialog.dismiss();
	}
}
