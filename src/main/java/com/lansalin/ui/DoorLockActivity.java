/*
 * Adds nothing to NodeControllActivity; onCreate only calls the superclass.
 */
package com.lansalin.ui;

import android.os.Bundle;

public class DoorLockActivity extends NodeControllActivity{

	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
	}
}
