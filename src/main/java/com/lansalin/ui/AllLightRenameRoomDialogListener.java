/*
 * Opens a second dialog from a click in an existing one. The activity builds its room info view,
 * which becomes the body of a new AlertDialog with confirm and cancel buttons. The room position
 * captured here goes to the confirm listener, so the later rename targets that list entry.
 */
package com.lansalin.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.lansalin.R;

final class AllLightRenameRoomDialogListener
	    implements android.content.DialogInterface.OnClickListener
	{

	    private final int	position;
	    final AllLightActivity activity;

	    AllLightRenameRoomDialogListener(final AllLightActivity activity, final int position)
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
	        // Must run before setView, which takes activity.roomInfoView as it stands after this
	        // call.
	        activity.createRoomDialogView();
	        builder.setView(activity.roomInfoView);
	        // Passes on the position captured at construction; the outer dialog's button index i
	        // is ignored.
	        builder.setPositiveButton("\u786E\u5B9A", new RoomRenameDuplicateListener(this, position));
	        builder.setNegativeButton("\u53D6\u6D88", new AllLightRenameCancelListener(this));
	        android.app.AlertDialog alertdialog = builder.create();
	        alertdialog.show();
	    }
	}
