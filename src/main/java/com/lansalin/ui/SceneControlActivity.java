/*
 * Scene control screen that adds nothing to NodeControllActivity; both its constructor and
 * onCreate just defer to the parent.
 */
package com.lansalin.ui;

import android.os.Bundle;

public class SceneControlActivity extends NodeControllActivity {

	public SceneControlActivity() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
