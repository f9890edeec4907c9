/*
 * Routes the LoginLoad screen by message code, like its open-animation twin but with the zoom
 * transition for both targets. Code 1 opens LoginActivity with the ip from obj and the port from
 * arg1. Code 2 opens LoginActivityAuto. Any other code does nothing.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.lansalin.R;

final class ZoomRouteHandler extends Handler {

	ZoomRouteHandler(final LoginLoad load) {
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
			// carries the port.
			final String ip = (String) msg.obj;
			final int port = msg.arg1;
			final Intent intent = new Intent(load, LoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("ip", ip);
			intent.putExtra("port", port);

			load.startActivity(intent);
			load.overridePendingTransition(R.anim.zoom_enter,
					R.anim.zoom_exit);
			load.finish();
		}
			break;
		case 2: {
			// Code 2 adds no extras, so LoginActivityAuto starts without an ip or a port.
			final Intent intent = new Intent(load, LoginActivityAuto.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			load.startActivity(intent);
			load.overridePendingTransition(R.anim.zoom_enter,
					R.anim.zoom_exit);
			load.finish();
		}
			break;
		}

	}

}
