package com.lansalin.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.lansalin.dialog.DialogHelper;

import java.io.UnsupportedEncodingException;

final class PasswordConfirmListener implements View.OnClickListener {
	final SecurityDialogListener parent;
	private final EditText passwordField;
	private final int channel;
	private final Dialog dialog;
	PasswordConfirmListener(SecurityDialogListener securityDialogListener, EditText editText, int i, Dialog dialog1){
		parent = securityDialogListener;
		passwordField = editText;
		channel = i;
		dialog = dialog1;
	}
	@Override
	public final void onClick(View v) {
		String pwd = passwordField.getText().toString().trim();
		if(pwd.equals(""))
		{
			parent.activity.showToast("密码不能为空");
			return;
		}
		else
		{
			try {
				parent.activity.hostManager.sendLogin("admin", pwd);
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			String str = DialogHelper.md5(pwd);
			// The hash is read now: the gateway's answer to the request sent when this dialog
			// opened is stored by onError after the dialog was built.
			if(str.equals(parent.activity.readSharedValue("security", "sp_security"))){
				long time1 = System.currentTimeMillis();
				long time2 = time1/1000;
				try {
					long time4 = 0;
					parent.activity.hostManager.sendCommand(channel, BaseActivity.commandFrameE);
					// 忙等到第2秒再发送下一帧
					while (time4 < 2) {
						long time3 = System.currentTimeMillis();
						time4 = time3/1000 - time2;
					}
					parent.activity.hostManager.sendCommand(channel, BaseActivity.commandFrameF);
					// 忙等到第5秒再发送最后一帧
					while (time4 < 5) {
						long time3 = System.currentTimeMillis();
						time4 = time3/1000 - time2;
					}
					parent.activity.hostManager.sendCommand(channel, BaseActivity.commandFrameG);
					parent.activity.saveSharedValue("boolean", "false", "securitylock");
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
				dialog.dismiss();
			}
			else {
				parent.activity.showToast("输入密码错误");
				return;
			}
		}
	}
}
