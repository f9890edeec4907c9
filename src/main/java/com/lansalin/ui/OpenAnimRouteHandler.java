/*
 * Routes the LoginLoad screen by message code. Code 1 opens LoginActivity with the ip from obj and
 * the port from arg1. Code 2 opens LoginActivityAuto. Both clear the task above the target, play
 * an open animation and finish the loader; any other code does nothing.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.lansalin.R;

final class OpenAnimRouteHandler extends Handler {

	OpenAnimRouteHandler(final LoginLoad load) {
		// The no-argument Handler constructor binds to the creating thread's Looper, so this must
		// be built on a thread that has one.
		super();
		this.load = load;
	}

	final LoginLoad load;

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1: {
			// The sender must put a String in obj, or this cast throws ClassCastException; arg1
			// becomes the int extra "port".
			final String ip = (String) msg.obj;
			final int port = msg.arg1;
			final Intent intent = new Intent(load, LoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("ip", ip);
			intent.putExtra("port", port);

			load.startActivity(intent);
			load.overridePendingTransition(R.anim.open_enter_up,
					R.anim.open_exit_up);
			load.finish();
		}
			break;
		case 2: {
			final Intent intent = new Intent(load, LoginActivityAuto.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			load.startActivity(intent);
			load.overridePendingTransition(R.anim.open_enter,
					R.anim.open_exit);
			load.finish();
		}
			break;
		}

	}

}
