/*
 * Sizes the cells of the infrared control screen relative to the display. onCreate sets the
 * layout, lets the base class initialise (it supplies screenWidth and screenHeight), and then
 * gives each cell fixed pixel sizes from integer divisions of those values. The class has no other
 * logic.
 */
package com.lansalin.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lansalin.R;

/**
 * onClick comes from CommonOnclickActivty, since this class defines none.
 */
public class TvControlActivity extends CommonOnclickActivty implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

	  // The layout must be set before super.onCreate so that the base class and the lookups below
	  // find these views.
	  setContentView(R.layout.activity_infrared_control);
	  super.onCreate(savedInstanceState);

		    /*
		     * 调整布局位置
		     */
		    	LinearLayout midLayer = (LinearLayout) findViewById(R.id.irc_item01);
		    	// Each of the 24 cells (items 01 to 20 and 41 to 44) gets a tenth of the width and
		    	// a sixth of the height, e.g. 128 by 133 px on 1280 by 800, with the remainders
		    	// dropped by integer division.
		    	int b0 = screenWidth/10;
		    	int h0 = screenHeight/6;
	            midLayer.setLayoutParams(new LinearLayout.LayoutParams(b0, h0));
	            LinearLayout midLayer2 = (LinearLayout) findViewById(R.id.irc_item02);
	            midLayer2.setLayoutParams(new LinearLayout.LayoutParams(b0, h0));
	            LinearLayout midLayer3 = (LinearLayout) findViewById(R.id.irc_item03);
	            midLayer3.setLayoutParams(new LinearLayout.LayoutParams(b0, h0));
	            LinearLayout midLayer4 = (LinearLayout) findViewById(R.id.irc_item04);
	            midLayer4.setLayoutParams(new LinearLayout.LayoutParams(b0, h0));

	            LinearLayout midLayer5 = (LinearLayout) findViewById(R.id.irc_item05);
	            midLayer5.setLayoutParams(new LinearLayout.LayoutParams(b0, h0));
	            LinearLayout midLayer6 = (LinearLayout) findViewById(R.id.irc_item06);
	            midLayer6.setLayoutParams(new LinearLayout.LayoutParams(b0, h0));
	            LinearLayout midLayer7 = (LinearLayout) findViewById(R.id.irc_item07);
	            midLayer7.setLayoutParams(new LinearLayout.LayoutParams(b0, h0));
	            LinearLayout midLayer8 = (LinearLayout) findViewById(R.id.irc_item08);
	            midLayer8.setLayoutParams(new LinearLayout.LayoutParams(b0, h0));

	            LinearLayout midLayer9 = (LinearLayout) findViewById(R.id.irc_item09);
		    	midLayer9.setLayoutParams(new LinearLayout.LayoutParams(b0, h0));
	            LinearLayout midLayer10 = (LinearLayout) findViewById(R.id.irc_item10);
	            midLayer10.setLayoutParams(new LinearLayout.LayoutParams(b0, h0));
	            LinearLayout midLayer11 = (LinearLayout) findViewById(R.id.irc_item11);
	            midLayer11.setLayoutParams(new LinearLayout.LayoutParams(b0, h0));
	            LinearLayout midLayer12 = (LinearLayout) findViewById(R.id.irc_item12);
	            midLayer12.setLayoutParams(new LinearLayout.LayoutParams(b0, h0));

	            LinearLayout midLayer13 = (LinearLayout) findViewById(R.id.irc_item13);
	            midLayer13.setLayoutParams(new LinearLayout.LayoutParams(b0, h0));
	            LinearLayout midLayer14 = (LinearLayout) findViewById(R.id.irc_item14);
	            midLayer14.setLayoutParams(new LinearLayout.LayoutParams(b0, h0));
	            LinearLayout midLayer15 = (LinearLayout) findViewById(R.id.irc_item15);
	            midLayer15.setLayoutParams(new LinearLayout.LayoutParams(b0, h0));
	            LinearLayout midLayer16 = (LinearLayout) findViewById(R.id.irc_item16);
	            midLayer16.setLayoutParams(new LinearLayout.LayoutParams(b0, h0));

	            LinearLayout midLayer17 = (LinearLayout) findViewById(R.id.irc_item17);
	            midLayer17.setLayoutParams(new LinearLayout.LayoutParams(b0, h0));
	            LinearLayout midLayer18 = (LinearLayout) findViewById(R.id.irc_item18);
	            midLayer18.setLayoutParams(new LinearLayout.LayoutParams(b0, h0));
	            LinearLayout midLayer19 = (LinearLayout) findViewById(R.id.irc_item19);
	            midLayer19.setLayoutParams(new LinearLayout.LayoutParams(b0, h0));
	            LinearLayout midLayer20 = (LinearLayout) findViewById(R.id.irc_item20);
	            midLayer20.setLayoutParams(new LinearLayout.LayoutParams(b0, h0));

	            LinearLayout midLayer41 = (LinearLayout) findViewById(R.id.irc_item41);
	            midLayer41.setLayoutParams(new LinearLayout.LayoutParams(b0, h0));
	            LinearLayout midLayer42 = (LinearLayout) findViewById(R.id.irc_item42);
	            midLayer42.setLayoutParams(new LinearLayout.LayoutParams(b0, h0));
	            LinearLayout midLayer43 = (LinearLayout) findViewById(R.id.irc_item43);
	            midLayer43.setLayoutParams(new LinearLayout.LayoutParams(b0, h0));
	            LinearLayout midLayer44 = (LinearLayout) findViewById(R.id.irc_item44);
	            midLayer44.setLayoutParams(new LinearLayout.LayoutParams(b0, h0));

	            /*
			     * 调整布局位置
			     */

	            RelativeLayout option345 = (RelativeLayout) findViewById(R.id.irc_item45);
	            LinearLayout midLayer21 = (LinearLayout) findViewById(R.id.irc_item21);
	            LinearLayout midLayer22 = (LinearLayout) findViewById(R.id.irc_item22);
	            LinearLayout midLayer23 = (LinearLayout) findViewById(R.id.irc_item23);
	            LinearLayout midLayer24 = (LinearLayout) findViewById(R.id.irc_item24);
	            LinearLayout midLayer25 = (LinearLayout) findViewById(R.id.irc_item25);
	            // Items 21 to 24 share this width, 1280/7 = 182 px in the same example.
	            int b1 = screenWidth/7;
	            // Each term is rounded down separately before adding: 800/10 + 800/8 = 80 + 100 =
	            // 180 px.
	            int h2 =screenHeight/10+screenHeight/8;

	            // The irc_item45 block is 1280/8 + 1280/6 = 160 + 213 = 373 px wide and 800/3 +
	            // 800/6 = 266 + 133 = 399 px high; unlike the other cells it takes
	            // RelativeLayout.LayoutParams.
	            option345.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth/8+screenWidth/6, screenHeight/3+screenHeight/6));
		    	midLayer21.setLayoutParams(new LinearLayout.LayoutParams(b1, h2));
	            midLayer22.setLayoutParams(new LinearLayout.LayoutParams(b1, h2));
	            midLayer23.setLayoutParams(new LinearLayout.LayoutParams(b1, h2));
	            midLayer24.setLayoutParams(new LinearLayout.LayoutParams(b1, h2));
	            // Item 25 is smaller than items 21 to 24: a thirteenth of the width and an eighth
	            // of the height, 98 by 100 px on 1280 by 800, the same size as items 26 to 29.
	            midLayer25.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/13, screenHeight/8));

	            /*
	         	 底层的操作
	         	 */

	            	LinearLayout option26 = (LinearLayout) findViewById(R.id.irc_item26);
	            	// Items 26 to 29 form the bottom row, and each is 98 by 100 px in the same
	            	// example.
	            	option26.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/13, screenHeight/8));
		            LinearLayout option27 = (LinearLayout) findViewById(R.id.irc_item27);
		            option27.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/13, screenHeight/8));
		            LinearLayout option28 = (LinearLayout) findViewById(R.id.irc_item28);
		            option28.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/13, screenHeight/8));
		            LinearLayout option29 = (LinearLayout) findViewById(R.id.irc_item29);
		            option29.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/13, screenHeight/8));
	}

}
