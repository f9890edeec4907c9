/*
 * Inflates activity_stb_interface, then binds the inherited secondary and room buttons.
 */
package com.lansalin.ui;

import android.os.Bundle;

import com.lansalin.R;

public class StbInterfaceActivity extends CommonOnclickActivty {
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_stb_interface);
		super.onCreate(savedInstanceState);
		
		bindSecondaryButtons();
		bindRoomButtons();
	}

}
