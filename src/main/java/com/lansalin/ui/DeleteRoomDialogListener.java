/*
 * Turns a click in one dialog into a yes/no confirmation for deleting a room. The confirm child
 * deletes the activity's selected room; the cancel child only dismisses.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

import com.lansalin.R;

final class DeleteRoomDialogListener
	    implements android.content.DialogInterface.OnClickListener
	{

		final NodeControllActivity activity;

	    DeleteRoomDialogListener(final NodeControllActivity activity)
	    {
	        this.activity = activity;
	    }

	    public final void onClick(DialogInterface dialog, int i)
	    {
	        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
	        builder.setTitle("\u786E\u5B9A\u5220\u9664\u8FD9\u4E2A\u623F\u95F4\u5417?");
	        builder.setIcon(R.drawable.my_room_);
	        // Both child listeners get this object and reach the activity through its activity
	        // field.
	        builder.setPositiveButton("\u786E\u5B9A", new DeleteRoomConfirmListener(this));
	        builder.setNegativeButton("\u53D6\u6D88", new DeleteRoomCancelListener(this));
	        android.app.AlertDialog alertdialog = builder.create();
	        alertdialog.show();
	    }
	}
