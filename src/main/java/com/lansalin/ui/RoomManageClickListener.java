package com.lansalin.ui;

import android.view.View;

import com.lansalin.R;
import com.lansalin.dialog.DialogHelper;
import com.lansalin.entity.Area;

final class RoomManageClickListener implements android.view.View.OnClickListener{

	final RoomManageActivity activity;

	RoomManageClickListener(final RoomManageActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// One listener serves both dialog buttons, told apart by view id. Confirm deletes the room
		// at selectedIndex and closes the helper dialog; cancel only closes it.
		switch (v.getId()) {
		case R.id.btn_alert_dialog_confirm:
			try {
				activity.hostManager.deleteRoom(((Area) activity.rooms.get(activity.selectedIndex)).getId());
				DialogHelper.dismiss();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			break;
		case R.id.btn_alert_dialog_cancel:
			DialogHelper.dismiss();
			break;
		}
	}

}
