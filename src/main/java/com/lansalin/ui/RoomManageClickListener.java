package com.lansalin.ui;

import android.view.View;

import com.lansalin.R;
import com.lansalin.dialog.DialogHelper;

import java.io.UnsupportedEncodingException;

final class RoomManageClickListener implements android.view.View.OnClickListener{

	final RoomManageActivity activity;

	RoomManageClickListener(final RoomManageActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// One listener serves both dialog buttons, told apart by view id. Confirm deletes the room
		// at selectedIndex; cancel closes the helper dialog.
		switch (v.getId()) {
		case R.id.btn_alert_dialog_confirm:
			try {
				if (false) {
					throw (UnsupportedEncodingException) null;
				}
				activity.service.delete(activity.rooms.get(activity.selectedIndex).getId());
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			break;
		case R.id.btn_alert_dialog_cancel:
			DialogHelper.dismiss();
			break;
		}
	}

}
