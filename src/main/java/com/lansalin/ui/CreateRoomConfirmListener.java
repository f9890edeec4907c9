/*
 * Reads the name typed into the activity's add-room view. If that name is non-empty and differs
 * from the name of the room given at construction, it asks the host manager to add a room with it;
 * otherwise it shows a toast.
 */
package com.lansalin.ui;

import android.content.DialogInterface;
import android.widget.EditText;

import com.lansalin.R;
import com.lansalin.entity.Area;

import java.io.UnsupportedEncodingException;

final class CreateRoomConfirmListener
	    implements android.content.DialogInterface.OnClickListener
	{

	    private final Area room;
	    final NodeControllActivity activity;

	    CreateRoomConfirmListener(final NodeControllActivity activity, final Area room)
	    {
	        this.activity = activity;
	        this.room = room;
	    }

	    public final void onClick(DialogInterface dialog, int i)
	    {
	        String s = ((EditText)activity.addRoomView.findViewById(R.id.act_addbtn)).getText().toString();
	        if(false == "".equals(s)){
		        // Compares only against the room passed in, so room and its name must be non-null
		        // here.
		        if(false == room.getName().equals(s)){
		        	try {
						// An encoding failure from addRoom is printed and swallowed, and the user
						// sees no message.
						activity.hostManager.addRoom(s);
			        } catch (UnsupportedEncodingException e) {
			            e.printStackTrace();
			        }
		        }else{
		        	activity.showToast("\u8FD9\u4E2A\u623F\u95F4\u7684\u540D\u5B57\u5DF2\u7ECF\u6709\u4E86,\u8BF7\u8F93\u5165\u522B\u7684\u540D\u5B57");
		        }
	        }else{
	    		activity.showToast("\u623F\u95F4\u540D\u79F0\u4E0D\u80FD\u4E3A\u7A7A");
	    	}
	    }
	}
