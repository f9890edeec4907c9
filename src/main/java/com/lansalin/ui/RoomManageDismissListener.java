/*
 * Dialog button listener for the room management activity. It dismisses the clicked dialog without
 * firing any cancel listener.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class RoomManageDismissListener implements android.content.DialogInterface.OnClickListener{
	final RoomManageActivity activity;
	
	RoomManageDismissListener(final RoomManageActivity activity){
        this.activity = activity;
    }
	
	public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
