/*
 * Screen for changing the password and the contact phone numbers. onCreate loads contacts from
 * hostManager, sizes layouts and text from the screen size, binds the edit fields, and gives each
 * submit, cancel, home and tab button a listener built with this activity. The three phone fields
 * show the password values of the first three hostManager.contacts entries. loadSecurityItems
 * reads those values, and onReset reruns it so the fields follow later contact updates.
 */
package com.lansalin.ui;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.entity.AccountInfo;

import java.util.ArrayList;

public class SecuritySettingActivity extends CommonOnclickActivty {

	Button passwordButton, callMethodButton;
	
	LinearLayout pwdSettingLayout;
	LinearLayout callMethodLayout;
	
	LinearLayout pwdSettingLayout2;
	LinearLayout callMethodLayout2;
	
	EditText editPwdOriginal;
	EditText editPwdCurrent;
	EditText editSubmitPwd;
	
	EditText editPhone;
	EditText editPhoneTwo;
	
	EditText editPropertyPhone;
	
	private Button pwdSubmitButton;
	private Button pwdCancelButton;
	
	private Button pwdCancelButton2;
	
	private Button callSubmitButton;
	private Button callCancelButton;
	
	private Button callCancelButton2;
	
	private ArrayList securityItems = new ArrayList();
	
	private String propertyPhone;
	private String phone;
	private String phoneTwo;

	private String savedTitle = null;
	private String savedMessage = null;
	/**
	 * Title and message are joined with no separator into one toast, so "Error" and "bad input"
	 * become "Errorbad input". Both are also kept in fields.
	 */
	public final void showMessage(String title, String message) {
		showToast(title + message);
		
		this.savedTitle = title;
		this.savedMessage = message;
	}
	
	/**
	 * Refills securityItems from hostManager.contacts, so each call reads the current list.
	 */
	private void loadSecurityItems(){
		securityItems.clear();
		securityItems.addAll(hostManager.contacts);
		// With fewer than three entries nothing changes, and the previous values (null before the
		// first load) and field text stay. Entry 0 gives the first phone, entry 1 the second and
		// entry 2 the property phone, each read through getPassword.
		if(securityItems.size() >= 3){
			phone = ((AccountInfo)securityItems.get(0)).getPassword();
			phoneTwo = ((AccountInfo)securityItems.get(1)).getPassword();
			propertyPhone = ((AccountInfo)securityItems.get(2)).getPassword();
			
			// On the first call from onCreate the edit fields are not looked up yet, so these
			// checks skip them; onCreate sets their text itself later.
			if(editPhone != null){
				editPhone.setText(phone);
			}
			if(editPhoneTwo != null){
				editPhoneTwo.setText(phoneTwo);
			}
			if(editPropertyPhone != null){
				editPropertyPhone.setText(propertyPhone);
			}
		}
	}
 
	@Override
	public final void  onReset() {
		// Rereads hostManager.contacts; by now the fields are bound, so their text is refreshed
		// too.
		loadSecurityItems(); 
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.security_setting);
		super.onCreate(savedInstanceState);

		
		// Runs before any findViewById, so only phone, phoneTwo and propertyPhone are set here.
		loadSecurityItems();
		
		bindPairButtons();
		
		LinearLayout ir_i1 = (LinearLayout) this.findViewById(R.id.irc_i1);
		// Sizes are integer fractions of the screen; on a 1280 by 800 screen this box is 213 by 88
		// pixels.
		ir_i1.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/6, screenHeight/9));
		
		LinearLayout left_devices = (LinearLayout) this.findViewById(R.id.devices_left);
		// The height is half plus a third of the screen: 400 + 266 = 666 pixels on an 800 pixel
		// screen.
		left_devices.setLayoutParams(new LinearLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				screenHeight/2 + screenHeight/3));
		
		LinearLayout pwd_setting1 = (LinearLayout) this.findViewById(R.id.pwd_setting1);
		// The width is screenWidth/8 + screenWidth/13, for example 160 + 98 = 258 pixels at 1280
		// wide; the height is 800/17 = 47.
		pwd_setting1.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/8 + screenWidth/13, screenHeight/17));
		
		LinearLayout cantanct_setting2 = (LinearLayout) this.findViewById(R.id.cantanct_setting2);
		cantanct_setting2.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/8 + screenWidth/13, screenHeight/17));
		
		LinearLayout t1 = (LinearLayout) this.findViewById(R.id.t1);
		// The t and l rows use two sizes: screenWidth/5 by screenHeight/10 boxes (256 by 80 at
		// 1280 by 800) and full-width rows screenHeight/8 tall (100).
		t1.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/5, screenHeight/10));
		
		LinearLayout t2 = (LinearLayout) this.findViewById(R.id.t2);
		t2.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/5, screenHeight/10));
		
		LinearLayout t3 = (LinearLayout) this.findViewById(R.id.t3);
		t3.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/5, screenHeight/10));
		
		LinearLayout t11 = (LinearLayout) this.findViewById(R.id.t11);
		t11.setLayoutParams(new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, screenHeight/8));
		
		LinearLayout t22 = (LinearLayout) this.findViewById(R.id.t22);
		t22.setLayoutParams(new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, screenHeight/8));
		
		LinearLayout t33 = (LinearLayout) this.findViewById(R.id.t33);
		t33.setLayoutParams(new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, screenHeight/8));
		
		LinearLayout l1 = (LinearLayout) this.findViewById(R.id.l1);
		l1.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/5, screenHeight/10));
		
		LinearLayout l2 = (LinearLayout) this.findViewById(R.id.l2);
		l2.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/5, screenHeight/10));
		
		LinearLayout l3 = (LinearLayout) this.findViewById(R.id.l3);
		l3.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/5, screenHeight/10));
		
		LinearLayout l11 = (LinearLayout) this.findViewById(R.id.l11);
		l11.setLayoutParams(new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, screenHeight/8));
		
		LinearLayout l22 = (LinearLayout) this.findViewById(R.id.l22);
		l22.setLayoutParams(new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, screenHeight/8));
		
		LinearLayout l33 = (LinearLayout) this.findViewById(R.id.l33);
		l33.setLayoutParams(new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, screenHeight/8));
		
		
		passwordButton = (Button)this.findViewById(R.id.setting_password);
		callMethodButton = (Button)this.findViewById(R.id.setting_callmethod);
		
		/**
		 * 修改原始密码
		 */
		editPwdOriginal = (EditText) findViewById(R.id.edit_pwd_origal);
		// Text sizes are in raw pixels at screenWidth/45, for example 28 px at 1280 wide, so they
		// follow screen width and ignore the user's font scale.
		editPwdOriginal.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 45);
		/**
		 * 修改当前密码
		 */
		editPwdCurrent = (EditText) findViewById(R.id.edit_pwd_current);
		editPwdCurrent.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 45);
		
		/**
		 * 提交密码
		 */
		editSubmitPwd = (EditText) findViewById(R.id.submit_edit_pwd);
		editSubmitPwd.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 45);
		
		/*
		 * 联系人设置
		 */
		editPhone = (EditText) findViewById(R.id.edit_phone);
		editPhone.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 45);
		editPhoneTwo = (EditText) findViewById(R.id.edit_phone_two);
		editPhoneTwo.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 45);
		
		/**
		 * 物业报修
		 */
		editPropertyPhone = (EditText) findViewById(R.id.property_phone);
		editPropertyPhone.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 45);
		
		TextView text1 = (TextView) findViewById(R.id.password_setting_text1);
		TextView text2 = (TextView) findViewById(R.id.password_setting_text2);
		TextView text3 = (TextView) findViewById(R.id.password_setting_text3);
		TextView text4 = (TextView) findViewById(R.id.password_setting_text4);
		TextView text5 = (TextView) findViewById(R.id.password_setting_text5);
		TextView text6 = (TextView) findViewById(R.id.password_setting_text6);
		text1.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 45);
		text2.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 45);
		text3.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 45);
		text4.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 45);
		text5.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 45);
		text6.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 45);
		
		Button btn01 = (Button)this.findViewById(R.id.btn01);
		btn01.setOnClickListener(new SecuritySettingHomeClickListener(this));
		
		
		// Fills the text again now that the fields exist, because loadSecurityItems ran before
		// they were bound.
		if(securityItems.size() >= 3){
			editPhone.setText(phone);
			editPhoneTwo.setText(phoneTwo);
			editPropertyPhone.setText(propertyPhone);
		}
		
		pwdSubmitButton = (Button) findViewById(R.id.setting_pwd_submit);
		pwdCancelButton = (Button) findViewById(R.id.setting_pwd_cancel);
		pwdCancelButton2 = (Button) findViewById(R.id.setting_pwd_cancel2);
		// Buttons use a slightly smaller pixel size, screenWidth/50, which is 25 px at 1280 wide.
		pwdSubmitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 50);
		pwdCancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 50);
		pwdCancelButton2.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 50);
		// Each section has a submit button, a cancel button and a second cancel button, and every
		// listener is constructed with this activity.
		pwdSubmitButton.setOnClickListener(new SecurityPasswordChangeClickListener(this));
		pwdCancelButton.setOnClickListener(new PasswordClearClickListener(this));
		pwdCancelButton2.setOnClickListener(new CallPoliceBackClickListener(this));
		
		callSubmitButton = (Button) findViewById(R.id.setting_call_submit);
		callCancelButton = (Button) findViewById(R.id.setting_call_cancel);
		callCancelButton2 = (Button) findViewById(R.id.setting_call_cancel2);
		callSubmitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 50);
		callCancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 50);
		callCancelButton2.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 50);
		callSubmitButton.setOnClickListener(new PhoneNumberSaveClickListener(this));
		callCancelButton.setOnClickListener(new PhoneNumberClearClickListener(this));
		callCancelButton2.setOnClickListener(new CallPoliceReturnClickListener(this));
		
		/**
		 * 密码设置
		 */
		pwdSettingLayout = (LinearLayout) findViewById(R.id.pwd_setting);
		
		/**
		 * 联系人设置
		 */
		callMethodLayout = (LinearLayout) findViewById(R.id.callmethod_setting);
		
		pwdSettingLayout2 = (LinearLayout) findViewById(R.id.pwd_setting2);
		
		/**
		 * 联系人设置
		 */
		callMethodLayout2 = (LinearLayout) findViewById(R.id.callmethod_setting2);
		
		//设置监听器
		passwordButton.setOnClickListener(new PasswordTabClickListener(this));
		callMethodButton.setOnClickListener(new CallMethodTabClickListener(this));
		
		// Both tab buttons start with their own background drawable.
		passwordButton.setBackgroundResource(R.drawable.setting_password);
		callMethodButton.setBackgroundResource(R.drawable.setting_call_method);
	}
}
