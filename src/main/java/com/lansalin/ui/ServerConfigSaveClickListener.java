package com.lansalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lansalin.R;

final class ServerConfigSaveClickListener implements View.OnClickListener {
	final ConfigActivity activity;

	ServerConfigSaveClickListener(ConfigActivity paramConfigActivity) {
		activity = paramConfigActivity;
	}

	public final void onClick(View paramView) {
		String ip = activity.ipInput.getText().toString().trim();
		String port = activity.portInput.getText().toString().trim();
		if ("".equals(ip))
			activity.showToast("请输入主机IP");
		else if ("".equals(port))
			activity.showToast("请输入端口号");
		else {
			// Only a complete pair is saved to sp_login.
			activity.saveSharedValue("server_ip", ip, "sp_login");
			activity.saveSharedValue("server_port", port, "sp_login");
			Intent localIntent = new Intent();
			Bundle localBundle = new Bundle();
			localBundle.putString("s_ip", ip);
			localBundle.putString("s_port", port);
			localIntent.putExtras(localBundle);
			localIntent.setClass(activity, LoginActivity.class);
			// Result code 2 returns s_ip and s_port in the extras bundle.
			activity.setResult(2, localIntent);
			activity.overridePendingTransition(R.anim.close_enter_right, R.anim.close_exit_right);
			// The screen closes only here; when a field is empty, the toast shows and it stays open for the fix.
			activity.finish();
		}
	}
}
