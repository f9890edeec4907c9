package com.lansalin.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.dialog.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for entering two phone numbers and a property phone number. The rows are sized from
 * screen fractions, the fields are filled from saved preferences, and the clear, save and next
 * buttons are wired to listeners given this activity.
 */
public class WhenNotSetPhone extends CommonOnclickActivty {

	private Button resetButton;
	private Button confirmButton;
	private Button nextButton;
	private List phoneList = new ArrayList();
	/**
	 * Package-visible, so the button listeners built with this activity can reach the fields.
	 */
	EditText phoneOneEdit;
	EditText phoneTwoEdit;
	EditText propertyPhoneEdit;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before the base onCreate, and all sizing below uses screenWidth and
		// screenHeight after it has run.
		setContentView(R.layout.activity_security_system);
		super.onCreate(savedInstanceState);
		LinearLayout layoutStart = (LinearLayout) findViewById(R.id.activity_start2);
		LinearLayout layoutAuto0 = (LinearLayout) findViewById(R.id.hostname_auto1);
		LinearLayout layoutAuto1 = (LinearLayout) findViewById(R.id.hostname_auto2);
		LinearLayout layoutAuto2 = (LinearLayout) findViewById(R.id.hostname_auto3);
		LinearLayout layoutEnd = (LinearLayout) findViewById(R.id.btn_end);
		TextView titel = (TextView) findViewById(R.id.titel_text);
		TextView textView1 = (TextView) findViewById(R.id.user_text);
		TextView textView2 = (TextView) findViewById(R.id.user_text2);
		TextView textView3 = (TextView) findViewById(R.id.user_text3);

		TextView textView7 = (TextView) findViewById(R.id.info_text);

		// Sizes use integer division: on a 1280 by 800 screen the header is full width by 100,
		// each of the three rows is 426+160 = 586 by 80, and the button row is 213 by 100.
		layoutStart.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				screenHeight / 8));
		layoutAuto0.setLayoutParams(new LayoutParams(screenWidth / 3
				+ screenWidth / 8, screenHeight / 10));
		layoutAuto1.setLayoutParams(new LayoutParams(screenWidth / 3
				+ screenWidth / 8, screenHeight / 10));
		layoutAuto2.setLayoutParams(new LayoutParams(screenWidth / 3
				+ screenWidth / 8, screenHeight / 10));
		layoutEnd.setLayoutParams(new LayoutParams(screenWidth / 6,
				screenHeight / 8));
		// setTextSize with a bare number is in scaled pixels, so at 1280 wide the title gets 51
		// sp, labels, inputs and buttons 21 sp, and the info text 28 sp.
		titel.setTextSize(screenWidth / 25);
		textView1.setTextSize(screenWidth / 60);
		textView2.setTextSize(screenWidth / 60);
		textView3.setTextSize(screenWidth / 60);

		textView7.setTextSize(screenWidth / 45);
		phoneOneEdit = (EditText) findViewById(R.id.null_phone1_edit);
		phoneOneEdit.setTextSize(screenWidth / 60);
		phoneTwoEdit = (EditText) findViewById(R.id.null_phone2_edit);
		phoneTwoEdit.setTextSize(screenWidth / 60);
		propertyPhoneEdit = (EditText) findViewById(R.id.null_phonep_edit);
		propertyPhoneEdit.setTextSize(screenWidth / 60);
		resetButton = (Button) findViewById(R.id.activitt_reset);
		resetButton.setTextSize(screenWidth / 60);
		confirmButton = (Button) findViewById(R.id.activitt_queding);
		confirmButton.setTextSize(screenWidth / 60);
		nextButton = (Button) findViewById(R.id.activitt_after);
		nextButton.setTextSize(screenWidth / 60);
		// Each field starts with the value saved through PreferenceHelper under "phone", with keys
		// phoneone, phonetwo and propertyphone.
		phoneOneEdit.setText(PreferenceHelper.getString(WhenNotSetPhone.this, "phone", "phoneone"));
		phoneTwoEdit.setText(PreferenceHelper.getString(WhenNotSetPhone.this, "phone", "phonetwo"));
		propertyPhoneEdit.setText(PreferenceHelper.getString(WhenNotSetPhone.this, "phone", "propertyphone"));
		resetButton.setOnClickListener(new WhenNotSetPhoneClearClickListener(this));
		confirmButton.setOnClickListener(new WhenNotSetPhoneSaveClickListener(this));
		nextButton.setOnClickListener(new WhenNotSetPhoneHomeClickListener(this));
	}
}
