/*
 * Rename handler for NodeControllActivity's room menu. It reads the act_addbtn field of the view
 * captured at construction. Unless the text is empty, it sends it unchanged to
 * hostManager.renameRoom with the captured room's id.
 */
package com.lansalin.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.lansalin.R;
import com.lansalin.entity.Area;

import java.io.UnsupportedEncodingException;

final class NodeRoomMenuRenameListener
	    implements android.content.DialogInterface.OnClickListener
	{

	    private final Area room;
	    final NodeControllActivity activity;
	    private final View view;

	    NodeRoomMenuRenameListener(final NodeControllActivity activity, final View view, final Area room)
	    {
	        this.activity = activity;
	        this.view = view;
	        this.room = room;
	    }

	    public final void onClick(DialogInterface dialoginterface, int i)
	    {
	        // The dialog is dismissed before validation, so empty input closes it and only shows a
	        // toast.
	        dialoginterface.dismiss();
	        // The text is taken as typed, without trimming, so a blank-only name is not treated as
	        // empty.
	        String s = ((EditText)view.findViewById(R.id.act_addbtn)).getText().toString();
	        if(s.equals("")){
	        	// This toast is the only feedback on empty input; nothing is sent.
	        	activity.showToast("\u8BBE\u5907\u540D\u79F0\u4E0D\u80FD\u4E3A\u7A7A");
	        }else{
		        try {
		        	// Any non-empty text is sent, even when it equals the current name.
		        	activity.hostManager.renameRoom(room.getId(), s);
				} catch (UnsupportedEncodingException e) {
					// An encoding failure is printed only, with no message to the user.
					e.printStackTrace();
				}
	        }
	    }
	}
