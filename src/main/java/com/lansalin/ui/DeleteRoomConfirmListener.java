/*
 * Positive-button listener for the delete-room confirmation. It deletes the room at the activity's
 * selectedPosition through the host manager, then passes the room list back to the adapter.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

import com.lansalin.entity.Area;

final class DeleteRoomConfirmListener
	    implements android.content.DialogInterface.OnClickListener
	{

		final DeleteRoomDialogListener parent;

	    DeleteRoomConfirmListener(final DeleteRoomDialogListener deleteroomdialoglistener)
	    {
	        parent = deleteroomdialoglistener;
	    }

	    public final void onClick(DialogInterface dialog, int i)
	    {
	        try {
	            // The room is chosen by selectedPosition at click time. Any RuntimeException from
	            // the lookup or the delete is printed and skips the adapter update.
	            parent.activity.hostManager.deleteRoom(((Area)parent.activity.roomList.get(parent.activity.selectedPosition)).getId());
	            parent.activity.roomAdapter.setItems(parent.activity.roomList);
	        } catch (RuntimeException e) {
	            e.printStackTrace();
	        }
	    }
	}
