package com.lansalin.ui;

import android.content.DialogInterface;

import java.io.UnsupportedEncodingException;

final class ChannelCloseDialogListener implements
		DialogInterface.OnClickListener {
	final BaseActivity activity;
	private final int channel;
	ChannelCloseDialogListener(BaseActivity activity2, int channel2) {
		activity = activity2;
		channel = channel2;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (activity.animationDrawable.isRunning()) {
			activity.audioPlayer.stop();
			activity.animationDrawable.stop();
			try {
				// keeps the UnsupportedEncodingException catch below legal
				if (false) {
					throw (UnsupportedEncodingException) null;
				}
				activity.hostManager.sendCommand(channel, BaseActivity.commandFrameG);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		dialog.dismiss();
	}
}
