/*
 * Checks the password typed into the security dialog. It sends a login with that password to the
 * host, then compares the password's MD5 with the hash stored in preferences. On a match it sets
 * the door lock's state to 1, both locally and on the lock's node, clears the securitylock flag
 * and closes the dialog.
 */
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
	
	ConfirmPasswordListener(EditText passwordInput, HostManager device, String defaultPassword, Doorlock lock, SharedPreferences preferences){
		this.passwordInput = passwordInput;
		this.device = device;
		this.defaultPassword = defaultPassword;
		this.lock = lock;
		this.preferences = preferences;
	}
	@Override
	public void onClick(View view) {
		// Because the input is trimmed, text made only of spaces counts as empty, so the
		// empty-password toast shows and the host is never contacted.
		String password = passwordInput.getText().toString().trim();  //获取密码
		if(password.equals("")){
			Toast.makeText(DialogHelper.context, "密码不能为空", Toast.LENGTH_LONG).show();
		}
		else {
			try {
				// The login is sent before the local check and whatever its outcome; an encoding
				// failure is only printed, and the check below still runs.
				device.sendLogin("admin", password);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// The stored hash is read now, as the gateway's answer to the request made when the
			// dialog opened is stored (BaseActivity.onError) after the dialog was built.
			if(DialogHelper.md5(password).equals(PreferenceHelper.getString(DialogHelper.context, "sp_security", "security"))){   //判断密码是否正确
				lock.setPowerState(1);
				device.setNodeStatus(lock.getAddress(), 1);
				PreferenceHelper.putString(DialogHelper.context, "securitylock", "boolean", "false");
				DialogHelper.dismiss();
			}
			else{
				Toast.makeText(DialogHelper.context, "输入密码错误", Toast.LENGTH_LONG).show();	
			}
		}
	}

}
