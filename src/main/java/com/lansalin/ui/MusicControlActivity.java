/*
 * Lays out the sound control screen by giving each cell of activity_music_control a size that is a
 * fixed fraction of the inherited screen width and height, so the grid scales with the display.
 * Twenty-four small cells share one size. Four middle cells and an enclosing block get larger
 * sizes. Five more cells share a smaller size. Every size uses integer division, so remainders are
 * dropped and cells can fall a few pixels short of an exact fraction.
 */
package com.lansalin.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;

import com.lansalin.R;

/**
 * 声音控制器
 */
public class MusicControlActivity extends com.lansalin.ui.CommonOnclickActivty
		implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_music_control);

		super.onCreate(savedInstanceState);
		LinearLayout item01 = (LinearLayout)findViewById(R.id.irc_item01);
		LinearLayout item02 = (LinearLayout)findViewById(R.id.irc_item02);
		LinearLayout item03 = (LinearLayout)findViewById(R.id.irc_item03);
		LinearLayout item04 = (LinearLayout)findViewById(R.id.irc_item04);
		LinearLayout item05 = (LinearLayout)findViewById(R.id.irc_item05);
		LinearLayout item06 = (LinearLayout)findViewById(R.id.irc_item06);
		LinearLayout item07 = (LinearLayout)findViewById(R.id.irc_item07);
		LinearLayout item08 = (LinearLayout)findViewById(R.id.irc_item08);
		// Cell size for items 01 to 20 and 41 to 44. On a 1920×1080 screen this is 1920/10 = 192
		// by 1080/6 = 180 px.
		int item0708Width = screenWidth/10;
		int item0708Height = screenHeight/6;
		item01.setLayoutParams(new LayoutParams(item0708Width, item0708Height));
		item02.setLayoutParams(new LayoutParams(item0708Width, item0708Height));
		item03.setLayoutParams(new LayoutParams(item0708Width, item0708Height));
		item04.setLayoutParams(new LayoutParams(item0708Width, item0708Height));
		item05.setLayoutParams(new LayoutParams(item0708Width, item0708Height));
		item06.setLayoutParams(new LayoutParams(item0708Width, item0708Height));
		item07.setLayoutParams(new LayoutParams(item0708Width, item0708Height));
		item08.setLayoutParams(new LayoutParams(item0708Width, item0708Height));
		
		// The second group of sixteen cells reuses exactly the same width and height as the first
		// eight, so all twenty-four line up in equal columns.
		LinearLayout item09 = (LinearLayout)findViewById(R.id.irc_item09);
		LinearLayout item10 = (LinearLayout)findViewById(R.id.irc_item10);
		LinearLayout item11 = (LinearLayout)findViewById(R.id.irc_item11);
		LinearLayout item12 = (LinearLayout)findViewById(R.id.irc_item12);
		LinearLayout item13 = (LinearLayout)findViewById(R.id.irc_item13);
		LinearLayout item14 = (LinearLayout)findViewById(R.id.irc_item14);
		LinearLayout item15 = (LinearLayout)findViewById(R.id.irc_item15);
		LinearLayout item16 = (LinearLayout)findViewById(R.id.irc_item16);
		LinearLayout item17 = (LinearLayout)findViewById(R.id.irc_item17);
		LinearLayout item18 = (LinearLayout)findViewById(R.id.irc_item18);
		LinearLayout item19 = (LinearLayout)findViewById(R.id.irc_item19);
		LinearLayout item20 = (LinearLayout)findViewById(R.id.irc_item20);
		LinearLayout item41 = (LinearLayout)findViewById(R.id.irc_item41);
		LinearLayout item42 = (LinearLayout)findViewById(R.id.irc_item42);
		LinearLayout item43 = (LinearLayout)findViewById(R.id.irc_item43);
		LinearLayout item44 = (LinearLayout)findViewById(R.id.irc_item44);
		item09.setLayoutParams(new LayoutParams(item0708Width, item0708Height));
		item10.setLayoutParams(new LayoutParams(item0708Width, item0708Height));
		item11.setLayoutParams(new LayoutParams(item0708Width, item0708Height));
		item12.setLayoutParams(new LayoutParams(item0708Width, item0708Height));
		item13.setLayoutParams(new LayoutParams(item0708Width, item0708Height));
		item14.setLayoutParams(new LayoutParams(item0708Width, item0708Height));
		item15.setLayoutParams(new LayoutParams(item0708Width, item0708Height));
		item16.setLayoutParams(new LayoutParams(item0708Width, item0708Height));
		item17.setLayoutParams(new LayoutParams(item0708Width, item0708Height));
		item18.setLayoutParams(new LayoutParams(item0708Width, item0708Height));
		item19.setLayoutParams(new LayoutParams(item0708Width, item0708Height));
		item20.setLayoutParams(new LayoutParams(item0708Width, item0708Height));
		item41.setLayoutParams(new LayoutParams(item0708Width, item0708Height));
		item42.setLayoutParams(new LayoutParams(item0708Width, item0708Height));
		item43.setLayoutParams(new LayoutParams(item0708Width, item0708Height));
		item44.setLayoutParams(new LayoutParams(item0708Width, item0708Height));
		
		RelativeLayout item45 = (RelativeLayout)findViewById(R.id.irc_item45);
		LinearLayout item21 = (LinearLayout)findViewById(R.id.irc_item21);
		LinearLayout item22 = (LinearLayout)findViewById(R.id.irc_item22);
		LinearLayout item23 = (LinearLayout)findViewById(R.id.irc_item23);
		LinearLayout item24 = (LinearLayout)findViewById(R.id.irc_item24);
		// Items 21 to 24 are each one seventh of the width, for example 274 px on a 1920 px
		// screen.
		LinearLayout item25 = (LinearLayout)findViewById(R.id.irc_item25);
		//各个中间控件大小
		int item21Width = screenWidth/7;                        //行宽
		// Each term is divided before adding, for example 1080/8 + 1080/10 = 135 + 108 = 243 px.
		int item21Height = screenHeight/8+screenHeight/10;    //行高
		// Width and height are sums of separately divided terms. On 1920×1080, this gives 320 +
		// 240 = 560 px wide and 360 + 180 = 540 px high.
		item45.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth/6+screenWidth/8, screenHeight/3+screenHeight/6));
		item21.setLayoutParams(new LayoutParams(item21Width, item21Height));
		item22.setLayoutParams(new LayoutParams(item21Width, item21Height));
		item23.setLayoutParams(new LayoutParams(item21Width, item21Height));
		item24.setLayoutParams(new LayoutParams(item21Width, item21Height));
		// item25 gets the same size, one thirteenth of the width by one eighth of the height, as
		// items 26 to 29 below, for example 147×135 px on 1920×1080.
		item25.setLayoutParams(new LayoutParams(screenWidth/13, screenHeight/8));
		LinearLayout item26 = (LinearLayout)findViewById(R.id.irc_item26);
		LinearLayout item27 = (LinearLayout)findViewById(R.id.irc_item27);
		LinearLayout item28 = (LinearLayout)findViewById(R.id.irc_item28);
		LinearLayout item29 = (LinearLayout)findViewById(R.id.irc_item29);
		int item2630Width = screenWidth/13;                     //行宽
		int item2630Height = screenHeight/8;                    //行高
		item26.setLayoutParams(new LayoutParams(item2630Width, item2630Height));
		item27.setLayoutParams(new LayoutParams(item2630Width, item2630Height));
		item28.setLayoutParams(new LayoutParams(item2630Width, item2630Height));
		item29.setLayoutParams(new LayoutParams(item2630Width, item2630Height));
		
		
	}

}
