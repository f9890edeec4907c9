/*
 * Shows the screen of NodeControllActivity and adds no behaviour of its own.
 */
package com.lansalin.ui;

import android.os.Bundle;

public class LightControlActivity extends NodeControllActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getApplicationContext();
		
		
	}

}
