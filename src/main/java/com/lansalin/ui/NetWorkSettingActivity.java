/*
 * Network settings screen. It sets its layout, runs the base helpers layoutHostnameItems and
 * bindDeviceButtons, then looks up the host IP and port fields and the test and submit buttons.
 */
package com.lansalin.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.lansalin.R;

//功能：首页，网络设置按钮的界面
public class NetWorkSettingActivity extends CommonOnclickActivty {
	//以下是输入框与按钮的变量
	private EditText hostIpEdit;
	private EditText portEdit;
	private Button submitButton;
	private Button testButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.network_setting);   //加载布局
		// The layout is set before super.onCreate, so any view lookups the base onCreate makes see
		// this layout.
		super.onCreate(savedInstanceState);
		layoutHostnameItems();
		bindDeviceButtons();
		hostIpEdit = (EditText) findViewById(R.id.host_ip_edit);
		portEdit = (EditText) findViewById(R.id.host_portnum_edit);
		
		testButton = (Button) findViewById(R.id.network_test_connection);
		submitButton = (Button) findViewById(R.id.network_submit_btn);
	}
}
