/*
 * Shows two PreferenceStore booleans as checkboxes. They are read once in onCreate and written
 * back only when done is clicked, so leaving any other way discards the changes.
 */
package com.lansalin.ui.prefs.cupcake;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.lansalin.R;
import com.lansalin.utils.PreferenceStore;

/**
 * The SIP preferences (actions com.lansalin.ui.action.PREFS_GLOBAL and PREFS_FAST, or extra
 * preference_type). Done returns RESULT_OK, so the caller restarts the SIP service; the fast
 * (first-run) form also marks the setup as done.
 */
public class PrefsLoaderActivity extends Activity implements View.OnClickListener {

	private PreferenceStore prefs;
	private CheckBox autoStart;
	private CheckBox headsetAction;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.prefs_loader);
		prefs = new PreferenceStore(this);
		autoStart = (CheckBox) findViewById(R.id.prefs_auto_start);
		headsetAction = (CheckBox) findViewById(R.id.prefs_headset_action);
		autoStart.setChecked(prefs.isAutoStart());
		// Headset action defaults to checked when it has never been stored, while auto-start
		// defaults to off through isAutoStart.
		headsetAction.setChecked(prefs.getBoolean(PreferenceStore.HEADSET_ACTION, true));
		findViewById(R.id.prefs_done).setOnClickListener(this);
	}

	public void onClick(View v) {
		prefs.setBoolean(PreferenceStore.AUTO_START, autoStart.isChecked());
		prefs.setBoolean(PreferenceStore.HEADSET_ACTION, headsetAction.isChecked());
		// Written as constant.equals(action), so a null action is a plain false and the setup flag
		// is left alone.
		if ("com.lansalin.ui.action.PREFS_FAST".equals(getIntent().getAction())) {
			prefs.setBoolean("has_already_setup", true);
		}
		setResult(RESULT_OK);
		finish();
	}
}
