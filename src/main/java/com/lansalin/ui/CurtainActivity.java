/*
 * Reuses NodeControllActivity's behaviour unchanged; onCreate only delegates.
 */
package com.lansalin.ui;

import android.os.Bundle;

public class CurtainActivity extends NodeControllActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}	
}
