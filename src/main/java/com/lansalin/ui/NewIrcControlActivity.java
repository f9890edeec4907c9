/*
 * Remote-control button screen whose buttons come from the newair_control layout. onCreate only
 * resizes seven button containers, each relative to the screenWidth inherited from
 * CommonOnclickActivty, so the layout scales with the device.
 */
package com.lansalin.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.lansalin.R;

//功能：控制页的界面，按钮的实际显示界面，具体在xml中
public class NewIrcControlActivity extends CommonOnclickActivty
		implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newair_control);
		// A tenth of the width, so on a 1080-pixel screen containers 1, 2, 6 and 7 become 108x108.
		int linearWidth1 = screenWidth / 10;
		LinearLayout linear1 = (LinearLayout) findViewById(R.id.irc_btn_linear1);//各个按钮的linear布局，便于确定其位置和大小
		LinearLayout linear2 = (LinearLayout) findViewById(R.id.irc_btn_linear2);
		LinearLayout linear3 = (LinearLayout) findViewById(R.id.irc_btn_linear3);
		LinearLayout linear4 = (LinearLayout) findViewById(R.id.irc_btn_linear4);
		LinearLayout linear5 = (LinearLayout) findViewById(R.id.irc_btn_linear5);
		LinearLayout linear6 = (LinearLayout) findViewById(R.id.irc_btn_linear6);
		LinearLayout linear7 = (LinearLayout) findViewById(R.id.irc_btn_linear7);
		linear1.setLayoutParams(new LinearLayout.LayoutParams(linearWidth1, linearWidth1));
		linear2.setLayoutParams(new LinearLayout.LayoutParams(linearWidth1, linearWidth1));
		linear6.setLayoutParams(new LinearLayout.LayoutParams(linearWidth1, linearWidth1));
		linear7.setLayoutParams(new LinearLayout.LayoutParams(linearWidth1, linearWidth1));
		// Containers 3 and 4 are 108 wide by 1080/8 = 135 tall. Container 5 is 135 wide by 1080/12
		// = 90 tall.
		linear3.setLayoutParams(new LinearLayout.LayoutParams(linearWidth1, screenWidth / 8));
		linear4.setLayoutParams(new LinearLayout.LayoutParams(linearWidth1, screenWidth / 8));
		linear5.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 8, screenWidth
				/ 12));
	}
}
