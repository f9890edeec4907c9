/*
 * Save button on Config433Activity. It adds a new node from the typed name and the ids chosen in
 * the spinners, asks the host for the node list again, and returns to AllLightActivity.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.io.UnsupportedEncodingException;

final class SaveNewNodeClickListener implements View.OnClickListener {
	final Config433Activity activity;
	private final EditText nameInput;

	SaveNewNodeClickListener(Config433Activity activity, EditText nameInput) {
		this.activity = activity;
		this.nameInput = nameInput;
	}

	public final void onClick(View paramView) {
		String str = nameInput.getText().toString().trim();
		int i;
		if (str.equals("")) {
			activity.showToast("新节点名称不能为空");
			i = 0;
		}else if (!activity.isPlainText(str)) {
				activity.showToast("新节点名称含有非法字符");
				i = 0;
			} else {
				i = 1;
			} if ((i & (activity.commandData == null ? 0 : 1)) != 0){
			try {
				activity.hostManager.addNode(activity.nodeId,
						activity.selectedRoomId, activity.selectedTypeId,
						str, activity.selectedType433Id, activity.commandData);
				activity.hostManager.requestNodes(-1, -1, "NodeSubSys");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// Navigation happens even if addNode threw UnsupportedEncodingException, because the
			// catch block only prints it.
			Intent localIntent = new Intent();
			localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			localIntent.setClass(activity, AllLightActivity.class);
			activity.startActivity(localIntent);
			activity.finish();
		}
	}
}
