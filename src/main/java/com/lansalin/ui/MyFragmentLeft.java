/*
 * Left-hand menu fragment with six control buttons. onCreateView inflates the layout, finds the
 * buttons and makes the fragment their click listener. onClick maps the pressed button to a code
 * from 0 to 5 and passes it to the ValueCallback registered through setListener. MyFragment
 * registers itself there in its onCreate and shows the code in the right pane.
 */
package com.lansalin.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lansalin.R;

public class MyFragmentLeft extends Fragment implements View.OnClickListener {
	private View rootView;
	/**
	 * Receiver of the click codes; it must be set before the first click, because onClick calls it
	 * on every press.
	 */
	private ValueCallback listener;
	private Button mLightAllBtn;
	private Button mLightButton;
	private Button doorlockButton;
	private Button curtainButton;
	private Button securityButton;
	private Button sceneButton;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false, so the view is returned here and the fragment system adds it to
		// container.
		this.rootView = inflater.inflate(R.layout.fragment_left, container, false);
		this.mLightAllBtn = (Button) rootView
				.findViewById(R.id.activity_lightcontorl_all);
		this.mLightButton = (Button) rootView
				.findViewById(R.id.activity_lightcontorl);
		this.sceneButton = (Button) rootView
				.findViewById(R.id.activity_scene_control);
		this.doorlockButton = (Button) rootView
				.findViewById(R.id.activity_lightcontorl_doorlock);
		this.curtainButton = (Button) rootView
				.findViewById(R.id.activity_lightcontorl_curtain);
		this.securityButton = (Button) rootView
				.findViewById(R.id.activity_lightcontorl_security);
		//添加对各个按钮的监听
		this.mLightAllBtn.setOnClickListener(this);
		this.mLightButton.setOnClickListener(this);
		this.doorlockButton.setOnClickListener(this);
		this.curtainButton.setOnClickListener(this);
		this.securityButton.setOnClickListener(this);
		this.sceneButton.setOnClickListener(this);
		return this.rootView;
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
	}

	public final void setListener(ValueCallback valueCallback) {
		this.listener = valueCallback;
	}

	//根据所点击的按钮，向监听者返回不同的数值
	@Override
	public void onClick(View v) {
		// 灯控制
		int value = -1;
		// Codes: all lights 0, light 1, scene 2, door lock 3, curtain 4, security 5. For example
		// the curtain button sends 4, which MyFragment shows as "4::".
		switch (v.getId()) {
		case R.id.activity_lightcontorl_all:
			System.out.println("sdfdff");
			value = 0;
			break;

		case R.id.activity_lightcontorl:
			System.out.println("sdfdff2");
			value = 1;
			break;

		// 场景切换
		case R.id.activity_scene_control:
			value = 2;
			break;

		// 门锁控制
		case R.id.activity_lightcontorl_doorlock:
			value = 3;
			break;

		// 窗帘控制
		case R.id.activity_lightcontorl_curtain:
			value = 4;
			break;

		// 安防控制
		case R.id.activity_lightcontorl_security:
			value = 5;
			break;
		}
		this.listener.onValue(value);
	}
}
