/*
 * Opens a second confirmation when a room-delete dialog button is clicked: a new dialog on the
 * all-lights activity offers "确定", which forwards the captured room to
 * AllLightDeleteRoomConfirmListener, and "取消", which goes to AllLightDeleteRoomCancelListener.
 */
package com.lansalin.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lansalin.R;
import com.lansalin.entity.Area;

final class AllLightDeleteRoomListener implements DialogInterface.OnClickListener {
    
    AllLightDeleteRoomListener(AllLightActivity activity, final Area area) {
        this.activity = activity;
        this.room = area;
    }

    final AllLightActivity activity;

    /**
     * Room captured when the first dialog was built; it is passed unchanged to the confirm
     * listener.
     */
    private final Area room;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		AlertDialog.Builder dialogDelete = new AlertDialog.Builder(activity);
		dialogDelete.setTitle("确定删除这个房间吗?");
		dialogDelete.setIcon(R.drawable.my_room_);

		// The room is handed to AllLightDeleteRoomConfirmListener, which runs only if "确定" is tapped.
		dialogDelete.setPositiveButton("确定", new AllLightDeleteRoomConfirmListener(
				this, room));
		dialogDelete.setNegativeButton("取消", new AllLightDeleteRoomCancelListener(
				this));
		dialogDelete.create().show();
	}

}
