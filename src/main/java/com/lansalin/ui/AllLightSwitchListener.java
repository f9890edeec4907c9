/*
 * Turns 433 network joining on the host on or off from a switch, stores the choice in the
 * activity's shared preferences and shows a toast either way. Checked sends allow433Join(0) and
 * stores "flags" false. Unchecked sends allow433Join(1), stores "flags" true and resets "idflag"
 * in "myint" to 0.
 */
package com.lansalin.ui;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;

final class AllLightSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final AllLightActivity activity;
	AllLightSwitchListener(AllLightActivity allLightActivity){
		activity = allLightActivity;
	}
	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked) {
			try {
				activity.hostManager.allow433Join(0);
				activity.preferencesEditor2.putBoolean("flags", false);
				activity.preferencesEditor2.commit();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			// The toast appears even when the host call threw and was only logged.
			Toast.makeText(activity, "433入网已关闭", Toast.LENGTH_SHORT).show();
		} else {
			try {
				activity.hostManager.allow433Join(1);
				activity.preferencesEditor2.putBoolean("flags", true);
				activity.preferencesEditor2.commit();
				// After this rebind the activity's preferencesEditor2 writes to "myint", so later
				// "flags" writes from either branch land there too.
				activity.preferences2 = activity.getSharedPreferences("myint", Context.MODE_PRIVATE); 
				activity.preferencesEditor2 = activity.preferences2.edit();
				activity.preferencesEditor2.putInt("idflag", 0);
				activity.preferencesEditor2.commit();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			Toast.makeText(activity, "433入网已开启", Toast.LENGTH_SHORT).show();
		}
	}
}
