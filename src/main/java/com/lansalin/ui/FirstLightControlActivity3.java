/*
 * Sets the light grid layout shared with the other light screens but attaches no adapter, so the
 * grid shows no items.
 */
package com.lansalin.ui;

import android.os.Bundle;
import android.view.View;

import com.lansalin.R;

public class FirstLightControlActivity3 extends CommonOnclickActivty implements View.OnClickListener{


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		setContentView(R.layout.light_right_girdveiw);
		super.onCreate(savedInstanceState);
	}
}
