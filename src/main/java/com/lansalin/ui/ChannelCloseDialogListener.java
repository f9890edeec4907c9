package com.lansalin.ui;

import android.content.DialogInterface;

/**
 * On click, if the alarm animation is running, it stops the alarm sound and animation and sends
 * commandFrameG to the channel given at construction. The dialog is dismissed in every case, even
 * when sending throws.
 */
final class ChannelCloseDialogListener implements
		DialogInterface.OnClickListener {
	final BaseActivity activity;
	private final int channel;
	ChannelCloseDialogListener(BaseActivity activity, int channel) {
		this.activity = activity;
		this.channel = channel;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (activity.animationDrawable.isRunning()) {
			activity.audioPlayer.stop();
			activity.animationDrawable.stop();
			try {
				activity.hostManager.sendCommand(channel, BaseActivity.commandFrameG);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		dialog.dismiss();
	}
}
