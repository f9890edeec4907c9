/*
 * Positive-button listener that deletes, through the host manager, the room given at construction.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

import com.lansalin.entity.Area;

final class RoomDeleteConfirmListener
	    implements android.content.DialogInterface.OnClickListener
	{

		final RoomManageActivity activity;

	    RoomDeleteConfirmListener(final RoomManageActivity activity, final Area room)
	    {
	        this.activity = activity;
	        this.room = room;
	    }

	    public final void onClick(DialogInterface dialog, int i)
	    {
	    	// The room was fixed at construction, so a later change to the activity's selection
	    	// does not change which room is deleted. Runtime errors are printed and swallowed.
	    	try {
				activity.hostManager.deleteRoom(room.getId());
			} catch (RuntimeException e) {
				e.printStackTrace();
			}		
	    }

	    private final Area room;
	}
