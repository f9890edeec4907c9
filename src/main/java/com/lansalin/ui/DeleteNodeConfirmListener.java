package com.lansalin.ui;

import android.content.DialogInterface;

import com.lansalin.entity.Area;

final class DeleteNodeConfirmListener implements
		DialogInterface.OnClickListener {
	final AllLightActivity activity;
	private final Area node;

	DeleteNodeConfirmListener(AllLightActivity activity, Area node) {
		this.activity = activity;
		this.node = node;
	}

	/**
	 * Deletes the Area captured when this listener was built, using its id, through the activity's
	 * hostManager.
	 */
	public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		this.activity.hostManager.deleteRoom(this.node.getId());
	}
}
