/*
 * Positive-button listener of the rename-room dialog. It closes the dialog and reads the new name
 * from the activity's add-room view. An empty name, an unchanged name or one of two reserved entry
 * names is refused with a toast. Otherwise it asks the host manager to rename the selected room.
 */
package com.lansalin.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.lansalin.R;
import com.lansalin.entity.Area;

import java.io.UnsupportedEncodingException;

final class RenameRoomConfirmListener
	    implements android.content.DialogInterface.OnClickListener
	{

	    private final int position;
	    final RenameRoomDialogListener parent;

	    RenameRoomConfirmListener(final RenameRoomDialogListener renameroomdialoglistener, final int position)
	    {
	        parent = renameroomdialoglistener;
	        this.position = position;
	    }

	    public final void onClick(DialogInterface dialoginterface, int i)
	    {
	        // Dismissed first, so the dialog is closed even when one of the toasts below follows.
	        dialoginterface.dismiss();
	        String s = ((EditText)parent.activity.addRoomView.findViewById(R.id.act_addbtn)).getText().toString();
	        if (s.equals(""))
	            parent.activity.showToast("\u623F\u95F4\u540D\u79F0\u4E0D\u80FD\u4E3A\u7A7A");
	        else
	        {
	            // The checks use the room at the captured position, but the rename targets
	            // selectedPosition; both must index the same entry for the checks to apply to the
	            // renamed room.
	            Area room = (Area)parent.activity.roomList.get(position);
	            if (room.getName().equals(s))
	            	parent.activity.showToast("\u8FD9\u4E2A\u623F\u95F4\u7684\u540D\u5B57\u5DF2\u7ECF\u6709\u4E86,\u8BF7\u8F93\u5165\u522B\u7684\u540D\u5B57");
	            else
	            if (room.getName().equals("\u6DFB\u52A0") || room.getName().equals("\u8FD4\u56DE\u4E3B\u754C\u9762"))
	            	parent.activity.showToast("\u8FD9\u4E2A\u6309\u94AE\u4E0D\u80FD\u91CD\u547D\u540D");
	            else
	            	try {
	            		// An encoding failure from renameRoom is printed and swallowed, and the
	            		// user sees no message.
	            		parent.activity.hostManager.renameRoom(((Area)parent.activity.roomList.get(parent.activity.selectedPosition)).getId(), s);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
	        }
	    }
	}
