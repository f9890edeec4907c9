/*
 * Broadcast receiver that calls finish on the SocketBaseActivity passed to its constructor
 * whenever any broadcast reaches it, whatever the intent holds.
 */
package com.lansalin.socket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class FinishReceiver extends BroadcastReceiver {
	
	final SocketBaseActivity activity;

	FinishReceiver( SocketBaseActivity activity ) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context,Intent intent){
		activity.finish();
	}
}
