package com.lansalin.ui;

import android.os.Handler;
import android.os.Process;
import android.util.Log;
import android.view.View;

import com.lansalin.GridcomDemoApplication;
import com.lansalin.R;
import com.lansalin.entity.ServiceHolder;
import com.lansalin.dialog.AppExitHelper;
import com.lansalin.dialog.DialogHelper;

/**
 * Same flow as the exit dialog confirm handling: cancel closes the dialog, while confirm
 * disconnects from the host, clears the login name, stops the first service and ends the app.
 */
final class ExitDialogOnClickListener implements View.OnClickListener {
	final BaseActivity activity;
	ExitDialogOnClickListener(BaseActivity baseActivity){
		activity = baseActivity;
	}
	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.btn_alert_dialog_confirm) {
			DialogHelper.dismiss();
			activity.hostManager.disconnect();
			GridcomDemoApplication.loginName = null;//恢复账号名为空
			ServiceHolder.getFirstService().stopService();
			// If the service still reports started, the exit broadcast goes out and
			// AppExitRunnable runs 3000 ms later through a Handler on the click's thread; if not,
			// cache clearing, exit and process kill happen immediately.
			boolean isUnregisterSuccessed = ServiceHolder.getFirstService().isServiceStarted();
			if (isUnregisterSuccessed) {
				activity.sendExitBroadcast();
				Handler handler = new Handler();
				handler.postDelayed(new AppExitRunnable(activity), 3000);
			} else {
				Log.d("BaseActivity", "exitAppOnClickListener ok");
				AppExitHelper.clearCache();
				AppExitHelper.exitApp(activity);
				Process.killProcess(Process.myPid());
			}
		} else if (v.getId() == R.id.btn_alert_dialog_cancel) {
			DialogHelper.dismiss();
		}
	}
}
