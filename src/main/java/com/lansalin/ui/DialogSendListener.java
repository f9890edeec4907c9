package com.lansalin.ui;

import android.content.DialogInterface;

import java.io.UnsupportedEncodingException;

/**
 * Acknowledges an alarm dialog: it stops the alarm sound and animation if they are running, asks
 * the host to dismiss the alarm for activity.id, and dismisses the dialog even if that call throws
 * UnsupportedEncodingException.
 */
final class DialogSendListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;
	DialogSendListener(BaseActivity baseActivity) {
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
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		dialog.dismiss();
	}
}
