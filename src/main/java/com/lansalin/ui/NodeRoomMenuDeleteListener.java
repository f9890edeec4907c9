/*
 * Dialog button handler for NodeControllActivity's room menu. It holds one Area, fixed when the
 * menu is built, and sends its delete through hostManager.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

import com.lansalin.entity.Area;

final class NodeRoomMenuDeleteListener
	    implements android.content.DialogInterface.OnClickListener
	{

	    private final Area room;
	    final NodeControllActivity activity;

	    NodeRoomMenuDeleteListener(final NodeControllActivity activity, final Area room)
	    {
	        this.activity = activity;
	        this.room = room;
	    }

	    /**
	     * Deletes the room captured at construction.
	     */
	    public final void onClick(DialogInterface dialog, int i)
	    {
    		// A RuntimeException from deleteRoom is printed and dropped. Either way, no toast or
    		// list refresh follows.
    		try {
				activity.hostManager.deleteRoom(room.getId());
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
	    }
	}
