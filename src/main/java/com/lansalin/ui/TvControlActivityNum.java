/*
 * Shows the numeric infrared control layout, which is set before the base onCreate; all other
 * behaviour is inherited.
 */
package com.lansalin.ui;

import android.os.Bundle;
import android.view.View;

import com.lansalin.R;

public class TvControlActivityNum extends CommonOnclickActivty implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_infrared_num_control);
		super.onCreate(savedInstanceState);

	}

}
