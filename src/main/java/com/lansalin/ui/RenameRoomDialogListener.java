/*
 * Opens the rename-room dialog from a click in another dialog. The activity rebuilds addRoomView,
 * which becomes the dialog body. A confirm listener carrying the room position and a cancel
 * listener are attached.
 */
package com.lansalin.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.lansalin.R;

final class RenameRoomDialogListener
	    implements android.content.DialogInterface.OnClickListener
	{

	    private final int position;
	    final NodeControllActivity activity;

	    RenameRoomDialogListener(final NodeControllActivity activity, final int position)
	    {
	        this.activity = activity;
	        this.position = position;
	    }

	    public final void onClick(DialogInterface dialoginterface, int i)
	    {
	        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
	        builder.setTitle("\u91CD\u547D\u540D\u623F\u95F4");
	        builder.setIcon(R.drawable.my_room_);
	        EditText edittext = new EditText(activity);
	        // Must run before setView, which takes whatever addRoomView holds after this call. The
	        // confirm listener later reads its text field through that same field, so it must not
	        // be rebuilt while this dialog is open.
	        activity.createAddRoomView();
	        builder.setView(activity.addRoomView);
	        builder.setPositiveButton("\u786E\u5B9A", new RenameRoomConfirmListener(this, position));
	        builder.setNegativeButton("\u53D6\u6D88", new RenameRoomCancelListener(this));
	        android.app.AlertDialog alertdialog = builder.create();
	        alertdialog.show();
	    }
	}
