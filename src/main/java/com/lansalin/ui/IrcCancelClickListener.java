/*
 * Handles the cancel button: goes back to IRCEditActivity without saving and closes this screen
 * with the zoom animation.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

import com.lansalin.R;

//	***************************************************
//	class name：IrcCancelClickListener
//	Desc：取消事件监听
//***************************************************
final class IrcCancelClickListener implements View.OnClickListener {
	final IRCSetEditActivity activity;
	
	IrcCancelClickListener(IRCSetEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, IRCEditActivity.class);
		// CLEAR_TOP reuses an IRCEditActivity already in the task and removes the screens above
		// it, rather than stacking a new copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
		activity.finishWithAnimation();
	}
}
