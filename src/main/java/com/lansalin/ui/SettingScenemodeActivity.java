/*
 * Plain Activity that only inflates activity_setting_scenemode; it adds no listeners and loads no
 * data.
 */
package com.lansalin.ui;

import android.app.Activity;
import android.os.Bundle;

import com.lansalin.R;

public class SettingScenemodeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_scenemode);
	}
}
