/*
 * Confirm handler that uses SocketTimerActivity's selectedIndex to pick a socket, then checks
 * every entry of hostManager.timers against that socket.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

import com.lansalin.entity.DeviceConfig;
import com.lansalin.entity.Socket;

/**
 * Deletes every timer of the long-pressed socket on the host, then closes the dialog.
 */
final class SocketTimerDeleteConfirmListener implements DialogInterface.OnClickListener {
	final SocketTimerActivity activity;

	SocketTimerDeleteConfirmListener(SocketTimerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// selectedIndex must be a valid socketNodes index; otherwise get throws and no timer is
		// deleted.
		Socket socket = (Socket) activity.hostManager.socketNodes.get(activity.selectedIndex);
		for (Object timer : activity.hostManager.timers) {
			// A timer's socket address is its timeout field and its id the port field.
			if (((DeviceConfig) timer).getTimeout() == socket.getAddress()) {
				// One deleteTimer call is made per match, so a socket with three timers sends
				// three requests.
				activity.hostManager.deleteTimer(((DeviceConfig) timer).getPort());
			}
		}
		dialog.dismiss();
	}
}
