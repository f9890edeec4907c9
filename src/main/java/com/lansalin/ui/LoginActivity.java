/*
 * Login screen. onCreate fills in the server IP, port, user name and password from the launch
 * extras or the "sp_login" preferences, sizes the views to the screen, and offers the Wi‑Fi
 * settings when Wi‑Fi is not connected. Clicks and network messages go to listener and handler
 * objects that receive this activity. When a connection succeeds, onConnected saves the four
 * fields back to preferences and opens HomeActivity. onActivityResult accepts the IP and port
 * returned by the config screen.
 */
package com.lansalin.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lansalin.R;
import com.lansalin.dialog.AppExitHelper;
import com.lansalin.dialog.PreferenceHelper;

import java.net.DatagramPacket;

//登陆页面
public class LoginActivity extends CommonOnclickActivty{
	
	/**
	 * Set only from launch extras; when there are none, the saved preference values are shown
	 * instead.
	 */
	String serverIp;
	int serverPort;
	
	EditText userEdit;
	EditText passEdit;
	private Button portButton;
	private Button searchButton;
	private Button loginButton;
	private Button externalLoginButton;
	TextView ipView;
	TextView portView;
	private LinearLayout editOneLayout;
	private LinearLayout editTwoLayout;
	private LinearLayout btn1Layout;
	private LinearLayout btn2Layout;
	private LinearLayout btn3Layout;
	private LinearLayout btn4Layout;
	private TextView titleView;
    private TextView userLabel;
    private TextView userLabel2;
    private TextView tipView;
    private TextView tportView;
    
	String foundIp = "";

	/**
	 * Each is replaced in onCreate by the stored preference, and only non-null values are copied
	 * into the views.
	 */
	private String savedUser = "";
	private String savedPass = "";
	private String savedIp = "";
	private String savedPort = "";
	
	private long lastClickTime = 0;
	boolean connecting;
	private int statusCode=0x00;
	private byte[] sendBuffer = new byte[40];
	private byte[] receiveBuffer = new byte[256];

	private DatagramPacket receivePacket = null;

	{
		// The instance initializer runs after the field initializers above it, so receiveBuffer
		// already exists and the packet writes received bytes into that array.
		receivePacket = new DatagramPacket(receiveBuffer, receiveBuffer.length);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 with result code 2 is taken; any other pairing, including a
		// cancelled screen, shows the manual-setup toast. Expects both "s_ip" and "s_port" extras.
		if (requestCode == 1 && resultCode == 2) {
			Bundle bundle = data.getExtras();
			ipView.setText(bundle.getString("s_ip").toString());
			portView.setText(bundle.getString("s_port").toString());
			// The port is stored at once, while the IP is only displayed until onConnected saves
			// it.
			PreferenceHelper.putString(this, "sp_login", "server_port", bundle.getString("s_port").toString());
		} else {
			Toast.makeText(LoginActivity.this, "请手动设置参数", Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Created when the instance is built, so it exists before onCreate and receives this activity.
	 */
	Handler handler = new LoginMessageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_login);
		super.onCreate(savedInstanceState);
	
		// finishAll runs before register, so this activity is added only after the sweep.
		AppExitHelper.finishAll();
		AppExitHelper.register(this);
		
		savedUser = PreferenceHelper.getString(this, "sp_login", "login_uname");
		savedPass = PreferenceHelper.getString(this, "sp_login", "login_pwd");
		savedIp = PreferenceHelper.getString(this, "sp_login", "server_ip");
		savedPort = PreferenceHelper.getString(this, "sp_login", "server_port");
		
		editOneLayout = (LinearLayout) findViewById(R.id.edit_one);
		editTwoLayout = (LinearLayout) findViewById(R.id.edit_two);
		btn1Layout = (LinearLayout) findViewById(R.id.btn1);
		btn2Layout = (LinearLayout) findViewById(R.id.btn2);
		btn3Layout = (LinearLayout) findViewById(R.id.btn3);
		btn4Layout = (LinearLayout) findViewById(R.id.btn4);
		
	    LinearLayout hostname_auto4 = (LinearLayout) findViewById(R.id.hostname_auto4);
		// Container sizes are screen fractions, e.g. on 1280x800 the edit rows are 426x80 px.
		hostname_auto4.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/2, screenHeight/6)); 
		editOneLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/3, screenHeight/10));
		editTwoLayout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/3, screenHeight/10));
		
		btn1Layout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/6, screenHeight/14));
		btn2Layout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/6, screenHeight/14));
		btn3Layout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/10, screenHeight/6));
		btn4Layout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/10, screenHeight/6));
		
		int font = screenWidth/45;
		titleView = (TextView) findViewById(R.id.login_title);
		userLabel = (TextView) findViewById(R.id.user_text);
		userLabel2 = (TextView) findViewById(R.id.user_text2);
		tipView = (TextView) findViewById(R.id.tip);
		tportView = (TextView) findViewById(R.id.tport);
		userLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
		userLabel2.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
		tipView.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
		tportView.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
		
		userEdit = (EditText) findViewById(R.id.activity_user_edittext);
		userEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
		passEdit = (EditText) findViewById(R.id.activity_pass_edittext);
		passEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
		portButton = (Button) findViewById(R.id.activity_port_btn);
		portButton.setOnClickListener(portListener);
		searchButton = (Button) findViewById(R.id.activity_search_btn);
		searchButton.setOnClickListener(searchListener);
		
		ipView = (TextView) findViewById(R.id.activity_login_ipdz);
		portView = (TextView) findViewById(R.id.activity_login_duankou);
		loginButton = (Button) findViewById(R.id.activitt_login_startbtn);
		externalLoginButton = (Button) findViewById(R.id.extenal_login_startbtn);
		loginButton.setOnClickListener(loginListener);
		externalLoginButton.setOnClickListener(externalLoginListener);
		
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth/25);
		ipView.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
		portView.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
		portButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
		searchButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
		loginButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
		externalLoginButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
		
		Intent launchIntent = getIntent();
		// Launch extras take precedence over saved IP and port; Bundle.getInt returns 0 for a
		// missing "port", and 0 is shown as an empty field.
		if (launchIntent.getExtras() != null) {
			serverIp = launchIntent.getExtras().getString("ip");
			serverPort = launchIntent.getExtras().getInt("port");
			System.out.println("duankou" + serverPort);
			ipView.setText(serverIp);
			if (serverPort == 0)
				portView.setText("");
			else
				portView.setText(serverPort + "");
		} else {
			if (savedIp != null) {
				ipView.setText(savedIp);
			}
			if (savedPort != null) {
				portView.setText(savedPort);
			}
		}
		// User name and password always come from preferences, whatever the launch extras hold.
		if (savedUser != null) {
			userEdit.setText(savedUser);
		}
		if (savedPass != null) {
			passEdit.setText(savedPass);
		}
		
		ConnectivityManager conman = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiInfo = conman.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo.State wifiState = wifiInfo == null ? null : wifiInfo.getState();
		// A missing Wi‑Fi NetworkInfo or the DISCONNECTED state triggers the prompt; CONNECTING
		// and other states do not.
		if (wifiState == null || wifiState == NetworkInfo.State.DISCONNECTED) {
			AlertDialog.Builder builder = new AlertDialog.Builder( LoginActivity.this);
			builder.setMessage("注意：wifi连接已断开，是否进入wifi设置");
			builder.setPositiveButton("确定", new WifiSettingsClickListener(this));
			// A null listener means Cancel only closes the dialog.
			builder.setNegativeButton("取消", null);
			builder.show();
		}
	}

	/**
	 * These listener fields are set during construction, before onCreate, so they are non-null
	 * when onCreate attaches them to the buttons, even though they appear later in the file.
	 */
	View.OnClickListener externalLoginListener = new OpenAutoLoginListener(this);

	View.OnClickListener loginListener = new LoginClickListener(this);

	@Override
	public final void onConnected() {
		// The trimmed text of all four fields is saved, so an IP from the config screen or a typed
		// value becomes the next default.
		PreferenceHelper.putString(LoginActivity.this, "sp_login","login_uname", userEdit.getText().toString().trim());
		PreferenceHelper.putString(LoginActivity.this, "sp_login","login_pwd", passEdit.getText().toString().trim());
		PreferenceHelper.putString(LoginActivity.this, "sp_login","server_ip", ipView.getText().toString().trim());
		PreferenceHelper.putString(LoginActivity.this, "sp_login","server_port", portView.getText().toString().trim());

		Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
		// FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing HomeActivity in the task
		// instead of stacking another on top.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
		LoginActivity.this.finish();
		LoginActivity.this.finish();
	}

	View.OnClickListener searchListener = new SearchClickListener(this);

	/**
	 * The port button opens the configuration screen whose result onActivityResult handles.
	 */
	View.OnClickListener portListener = new OpenConfigListener(this);

}
