package com.lansalin.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import java.io.UnsupportedEncodingException;

/**
 * Confirms an alarm dialog: it stops the alarm sound and animation if they are running, asks the
 * host to dismiss the alarm for activity.id, then acts on activity.code.
 */
final class DialogConfirmNavListener implements
		DialogInterface.OnClickListener {
	final BaseActivity activity;
	DialogConfirmNavListener(BaseActivity baseActivity) {
		activity = baseActivity;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (activity.animationDrawable.isRunning()) {
			activity.audioPlayer.stop();
			activity.animationDrawable.stop();
		}
		/**
		 * 确认后，取消报警
		 */
		try {
			if(activity.id+"" != null){
				activity.hostManager.dismissAlarm(activity.id);
			}
			// Code 4218 sets the node status to 1, and 4222 or 4214 opens RealTimeMonitorActivity
			// with "TYPE_SMOG_DETECTION" set to 4215; any other code only dismisses the alarm.
			if(4218 == activity.code){
				activity.hostManager.setNodeStatus(activity.id, 1);
			}else if(4222 == activity.code || 4214 == activity.code){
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
		// Reached even when a host call throws UnsupportedEncodingException.
		dialog.dismiss();
	}

}
