package com.lansalin.dialog;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lansalin.entity.Doorlock;
import com.lansalin.entity.HostManager;

import java.io.UnsupportedEncodingException;

final class ConfirmPasswordListener implements View.OnClickListener {

	private final EditText passwordInput;
	private final SharedPreferences preferences;
	private final HostManager device;
	private final String defaultPassword;
	private final Doorlock lock;
	
	ConfirmPasswordListener(EditText passwordInput, HostManager dvc, String defaultPassword, Doorlock lock, SharedPreferences preferences){
		this.passwordInput = passwordInput;
		this.device = dvc;
		this.defaultPassword = defaultPassword;
		this.lock = lock;
		this.preferences = preferences;
	}
	@Override
	public void onClick(View view) {
		String password = passwordInput.getText().toString().trim();  //获取密码
		if(password.equals("")){
			Toast.makeText(DialogHelper.context, "密码不能为空", Toast.LENGTH_LONG).show();
		}
		else {
			try {
				device.login("admin", password);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			if(DialogHelper.md5(password).equals(defaultPassword)){   //判断密码是否正确
				lock.setState(1);
				try {
					device.controlDevice(lock.getId(), 1);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				preferences.edit().putString("boolean", "false").commit();
				DialogHelper.dismiss();
			}
			else{
				Toast.makeText(DialogHelper.context, "输入密码错误", Toast.LENGTH_LONG).show();	
			}
		}
	}

}
