package com.lansalin.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import java.io.UnsupportedEncodingException;

final class DialogConfirmNavListener implements
		DialogInterface.OnClickListener {
	final BaseActivity activity;
	DialogConfirmNavListener(BaseActivity baseActivity) {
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
			if(4218 == activity.alarmCode){
				activity.gateway.handleAlarm(activity.alarmNodeId);
			}else if(4222 == activity.alarmCode || 4214 == activity.alarmCode){
				Intent intent = new Intent();
				intent.setClass(activity, RealTimeMonitorActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("TYPE_SMOG_DETECTION", 4215);
				intent.putExtras(bundle);
				activity.startActivity(intent);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		dialog.dismiss();
	}

}
