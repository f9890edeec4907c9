/*
 * Adds nothing to NodeControllActivity; onCreate only passes the saved state to the superclass.
 */
package com.lansalin.ui;

import android.os.Bundle;

public class SecurityEquiementActivity extends NodeControllActivity {

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
