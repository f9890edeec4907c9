/*
 * Password keypad screen: every click goes to the base class first, then keys one to three append
 * their digit to pwdInput, and other views change nothing.
 */
package com.lansalin.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lansalin.R;

public class DoorPwdActivity extends CommonOnclickActivty implements View.OnClickListener{

	private EditText pwdInput;
	
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch(view.getId()) {
		
		case R.id.activity_key_one:
			pwdInput.setText(pwdInput.getText() + "1");
			break;
		case R.id.activity_key_two:
			pwdInput.setText(pwdInput.getText()+"2");
			break;
		case R.id.activity_key_three:
			pwdInput.setText(pwdInput.getText()+"3");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		setContentView(R.layout.door_pwd_activity);
		super.onCreate(savedInstanceState);} }
