/*
 * Safety settings screen with two panels, one to change a password and one to change the call
 * method, switched through a radio group by SafeSettingRadioListener. onCreate binds three text
 * fields and two buttons for each panel. Each button gets a listener that is handed this activity,
 * and the password panel starts selected.
 */
package com.lansalin.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lansalin.R;

public class SafeSettingActivity extends CommonOnclickActivty {
	LinearLayout pwdLayout;
	LinearLayout callLayout;
	private EditText newCallEdit;
	private EditText submitCallEdit;
	private RadioGroup settingGroup;
	/**
	 * The three password fields are package-private, unlike the call fields, so listener classes
	 * handed this activity can reach them.
	 */
	EditText originalPwdEdit;
	EditText newPwdEdit;
	EditText submitPwdEdit;
	private EditText originalCallEdit;
	private Button testConnectionButton;
	private Button submitPwdButton;
	private Button testCallButton;
	private Button submitCallButton;
	private RadioButton passwordRadio;
	private RadioButton callRadio;

	protected void onCreate(Bundle bundle) {
		// The layout is set before super.onCreate, as in the other screens of this package.
		setContentView(R.layout.safe_setting);
		super.onCreate(bundle);
		layoutHostnameItems();
		bindDeviceButtons();
		settingGroup = (RadioGroup) findViewById(R.id.radioGroup2);
		pwdLayout = (LinearLayout) findViewById(R.id.safe_setting_pwd);
		callLayout = (LinearLayout) findViewById(R.id.safe_setting_call);
		passwordRadio = (RadioButton) findViewById(R.id.setting_password_2);
		callRadio = (RadioButton) findViewById(R.id.setting_callmethod_2);
		// Checked before the group listener is attached, so this initial selection does not fire
		// SafeSettingRadioListener.
		passwordRadio.setChecked(true);
		settingGroup
				.setOnCheckedChangeListener(new SafeSettingRadioListener(this));
		originalPwdEdit = (EditText) findViewById(R.id.safe_setting_original_pwd);
		newPwdEdit = (EditText) findViewById(R.id.safe_setting_new_pwd);
		submitPwdEdit = (EditText) findViewById(R.id.new_pwd_edit_submit);
		submitPwdButton = (Button) findViewById(R.id.safe_network_submit_btn);
		// PasswordChangeClickListener receives only the activity and works from its fields.
		submitPwdButton.setOnClickListener(new PasswordChangeClickListener(this));
		testConnectionButton = (Button) findViewById(R.id.safe_network_test_connection);
		testConnectionButton.setOnClickListener(new SafeSettingClickNoop(this));
		originalCallEdit = (EditText) findViewById(R.id.safe_setting_original_call);
		newCallEdit = (EditText) findViewById(R.id.safe_setting_new_call);
		submitCallEdit = (EditText) findViewById(R.id.new_call_edit_submit);
		testCallButton = (Button) findViewById(R.id.safe_network_test_connection_call);
		submitCallButton = (Button) findViewById(R.id.safe_network_submit_btn_call);
		testCallButton.setOnClickListener(new SafeSettingClickIgnore(this));
		submitCallButton.setOnClickListener(new SafeSettingClickStub(this));
	}
}
