/*
 * Server address form: it fills an IP field and a port field, preferring the values saved under
 * "server_ip" and "server_port" in the "sp_login" preferences and falling back to the "iip" and
 * "pport" intent extras. Layout blocks and text are sized as fractions of the screen, and the
 * submit button's handling lives in ServerConfigSaveClickListener, which receives this activity.
 */
package com.lansalin.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.dialog.PreferenceHelper;

public class ConfigActivity extends BaseActivity{
 private  Button submitButton;
 EditText ipInput;
 EditText portInput;
 
 private View mScreenView;
 private String rip;
 private int rport;
 /**
  * Public static copies of the saved server values, refreshed each time onCreate runs so other
  * classes can read them.
  */
 public static String serversip;
 public static String serversport;
 /**
  * Built during construction, before onCreate looks up ipInput and portInput; the listener is
  * given the activity rather than the views.
  */
 View.OnClickListener submitClickListener = new ServerConfigSaveClickListener(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mScreenView =LayoutInflater.from(this).inflate(R.layout.activity_config,null);
		setContentView(this.mScreenView);	
		Bundle extras = getIntent().getExtras();
		rip=extras.getString("iip");
		rport=extras.getInt("pport");
		System.out.println(rip+"::"+rport);
		/********获取本地存储的服务器信息********/
		serversip = PreferenceHelper.getString(this, "sp_login", "server_ip");
		serversport = PreferenceHelper.getString(this, "sp_login", "server_port");
		LinearLayout layout1 = (LinearLayout)findViewById(R.id.activity_start2);
        LinearLayout layout2 = (LinearLayout)findViewById(R.id.hostname_auto1);
        LinearLayout layout3 = (LinearLayout)findViewById(R.id.hostname_auto2);
		LinearLayout layout4 = (LinearLayout)findViewById(R.id.hostname_auto3);
		LinearLayout layout5 = (LinearLayout)findViewById(R.id.hostname_auto4);
		// Example with a 1280x800 screen: the first block is 160x160, the next two 426x80, then
		// 640x100 and 640x133, all by integer division.
		layout1.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/8, screenHeight/5));
		layout2.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/3, screenHeight/10));
		layout3.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/3, screenHeight/10));
		layout4.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/2, screenHeight/8));
		layout5.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/2, screenHeight/6));
		TextView text1 = (TextView)findViewById(R.id.user_text);
		TextView text2 = (TextView)findViewById(R.id.port_text);	
		TextView text3 = (TextView)findViewById(R.id.desc_text);
        text1.setTextSize(0,screenWidth/45);
		text2.setTextSize(0,screenWidth/45);
		text3.setTextSize(0,screenWidth/60);
		ipInput = (EditText)findViewById(R.id.activity_user_ip);	
		ipInput.setTextSize(0,screenWidth/45);
		portInput = (EditText)findViewById(R.id.activity_user_port);
		portInput.setTextSize(0,screenWidth/45);
		submitButton = (Button)findViewById(R.id.submit);
		submitButton.setTextSize(0,screenWidth/45);
		submitButton.setOnClickListener(submitClickListener);
	/********自动加入本机查看到得服务器信息*****/
		if(!TextUtils.isEmpty(serversip)){
			 ipInput.setText(serversip);
		}else{
			ipInput.setText(rip);
		}	
		/********判断端口信息*******/
		if(!TextUtils.isEmpty(serversport)){
			portInput.setText(serversport);
		}else{
			// Concatenating with "" turns the int into text; a missing "pport" extra reads as 0
			// and shows "0".
			portInput.setText(rport+"");
		}		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		fileList();
	}
}
