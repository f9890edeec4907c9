/*
 * Click handler on the Config433Activity screen that registers an alarm with
 * hostManager.sendItemSelect and then goes back to AllLightActivity. It reads alarmCode and
 * selectedType433Id, which the spinner listeners write on the same activity, so the user must pick
 * both before clicking. With an empty soundRayAlarms list it only shows a toast and the screen
 * stays open.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

import java.io.UnsupportedEncodingException;

final class AddAlarmClickListener implements View.OnClickListener {
	final Config433Activity activity;

	AddAlarmClickListener(Config433Activity paramConfig433Activity) {
		activity = paramConfig433Activity;
	}

	/**
	 * Stores the alarm chosen in the spinners, alarmCode and selectedType433Id, together with
	 * commandData, then returns to AllLightActivity.
	 */
	public final void onClick(View view) {
		try {
			System.out.println(activity.soundRayAlarms.size() + "'''''''::id"
					+ activity.alarmCode + ":iiiiii:"
					+ activity.selectedType433Id);
			if (activity.soundRayAlarms.size() == 0) {
				activity.showToast("未发现警灯设备，添加失败");
			} else {
				activity.hostManager.sendItemSelect(activity.alarmCode,
						activity.selectedType433Id, activity.commandData);
				Intent localIntent = new Intent();
				// FLAG_ACTIVITY_CLEAR_TOP clears the activities above AllLightActivity.
				localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				localIntent.setClass(activity, AllLightActivity.class);
				activity.startActivity(localIntent);
				// finish() removes this screen, so pressing Back later does not return to it.
				activity.finish();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
