/*
 * Environment-monitoring screen: it sets its layout before the base onCreate, applies brightness,
 * then routes the room bar and shortcut-box buttons to the shared click handler.
 */
package com.lansalin.ui;

import android.os.Bundle;

import com.lansalin.R;

/**
 * 环境检测主界面
 */
public class ConditionActivity extends CommonOnclickActivty {
	/**
	 * 设置Layout 并配置监听装配
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		setContentView(R.layout.activity_conditioning);
		super.onCreate(savedInstanceState);

		// 设置亮度
		applyBrightness();

		// 绑定房间点击事件
		bindRoomButtons();

		// 绑定快捷盒点击
		bindSecondaryButtons();
	}// onCreate方法结束
}
