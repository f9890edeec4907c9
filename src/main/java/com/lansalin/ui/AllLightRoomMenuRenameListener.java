/*
 * Rename handler for a room menu. It reads the new name from the act_addbtn field of the view
 * captured at construction and rejects empty text or text that fails activity.isPlainText.
 * Otherwise it sends renameRoom with the captured Area's id.
 */
package com.lansalin.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.lansalin.R;
import com.lansalin.entity.Area;

import java.io.UnsupportedEncodingException;

final class AllLightRoomMenuRenameListener implements DialogInterface.OnClickListener {
	final AllLightActivity activity;
	private final View view;
	private final Area room;

	AllLightRoomMenuRenameListener(AllLightActivity activity, View view, Area room) {
		this.activity = activity;
		this.view = view;
		this.room = room;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog closes before checking, so an error toast appears with the dialog gone and
		// the typed name lost.
		dialog.dismiss();
		// The field is looked up in the view passed to the constructor, so that view must be the
		// one the dialog shows.
		String name = ((EditText) view.findViewById(R.id.act_addbtn))
				.getText().toString();
		// The empty test uses the untrimmed text, so a blank-only name passes it; the character
		// check trims, but the rename sends the untrimmed name.
		if (name.equals("")) {
			activity.showToast("设备名称不能为空");
		} else if (!activity.isPlainText(name.trim())) {
			activity.showToast("设备名称含有非法字符");
		} else {
			try {
				activity.hostManager.renameRoom(room.getId(), name);
			} catch (UnsupportedEncodingException e) {
				// An encoding failure is only printed; the user gets no toast.
				e.printStackTrace();
			}
		}
	}
}
