package com.lansalin.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.lansalin.R;

/**
 * Air conditioning control screen that sets its layout before the base onCreate, then sizes the
 * irc_i01 and irc_i02 panels to a tenth of the screen width and a sixth of its height, e.g. 128 by
 * 133 on a 1280 by 800 screen.
 */
public class airConditioningControlActivity extends CommonOnclickActivty implements View.OnClickListener{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.air_conditioning_control);
		super.onCreate(savedInstanceState);
		LinearLayout irc_i01 = (LinearLayout)this.findViewById(R.id.irc_i01);
		irc_i01.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/10, screenHeight/6));
		LinearLayout irc_i02 = (LinearLayout)this.findViewById(R.id.irc_i02);
		irc_i02.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/10, screenHeight/6));
	}  
}
