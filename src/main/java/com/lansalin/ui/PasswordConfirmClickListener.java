package com.lansalin.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.lansalin.R;
import com.lansalin.dialog.DialogHelper;

final class PasswordConfirmClickListener implements View.OnClickListener {
	final CommonOnclickActivty activity;
	private final EditText input;
	private final Dialog dialog;

	PasswordConfirmClickListener(CommonOnclickActivty activity, EditText input, Dialog dialog) {
		this.activity = activity;
		this.input = input;
		this.dialog = dialog;
	}

	/**
	 * Opens SecuritySettingActivity only when the MD5 of the trimmed input equals securityHash. An
	 * empty or wrong entry shows a toast and leaves the dialog open for another try.
	 */
	public final void onClick(View paramView) {
		String password = this.input.getText().toString().trim();
		if (password.equals("")) {
			activity.showToast("密码不能为空");
		} else {
			String hash = DialogHelper.md5(password);
			// Read again now: the gateway's answer to the request sent when the dialog opened is
			// stored (BaseActivity.onError) after securityHash was first read.
			activity.securityHash = activity.readSharedValue("security", "sp_security");
			if (hash.equals(activity.securityHash)) {
				activity.startActivity(new Intent(activity,SecuritySettingActivity.class));
				activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
				dialog.dismiss();
			} else {
				activity.showToast("输入密码错误");
			}
		}
	}
}
