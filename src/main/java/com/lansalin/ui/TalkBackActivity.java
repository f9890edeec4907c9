/*
 * A talk-back keypad screen: the digit, star and hash keys build a number in a field that only the
 * buttons fill. The open key compares the md5 of that text with a stored hash and, on a match,
 * sends three door frames through hostManager to the doorbell channel. The dial key places a SIP
 * call to the text through a bound service. onCreate binds the service, whose proxy lands in
 * sipService once connected, and sizes the keypad from the screen size; onDestroy unbinds it. Open
 * clears the field after every attempt, while dial leaves it as typed.
 */
package com.lansalin.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.lansalin.R;
import com.lansalin.api.SipProfile;
import com.lansalin.api.SipServiceInterface;
import com.lansalin.dialog.DialogHelper;
import com.lansalin.service.SipService;

public class TalkBackActivity extends CommonOnclickActivty  implements
		View.OnClickListener {
 
	/**
	 * Accumulates the typed keys; open and dial both read it, and only the clear key and the open
	 * key empty it.
	 */
	private EditText mEditText;
	/**
	 * Stays null until onServiceConnected runs and becomes null again on disconnect, so the dial
	 * key must check it before each call.
	 */
	private SipServiceInterface sipService;
	private ServiceConnection sipConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			sipService = SipServiceInterface.Stub.asInterface(binder);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			sipService = null;
		}
	};

	/**
	 * Sends one door frame to the channel of the last doorbell call.
	 */
	private final class DoorFrameTask implements Runnable {
		/**
		 * The frame is read when the task is built, so each task sends the frame value current at
		 * click time; doorbellChannel, in contrast, is read only when run executes.
		 */
		private final String frame;

		DoorFrameTask(String frame) {
			this.frame = frame;
		}

		public void run() {
			hostManager.sendCommand(doorbellChannel, frame);
		}
	}

	@Override
	public void onClick(View v) {
		// The base class handles the click first; this switch then acts only on the ids it lists,
		// and the default case ignores all others.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn01:
			// Returns to the existing HomeActivity instance, clearing any activities above it,
			// then finishes this screen so it is not left on the stack.
			Intent mIntenta = new Intent(this,HomeActivity.class);
			mIntenta.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(mIntenta);
			overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
			finish();
			break;
		case R.id.activity_key_one://1
			// The Editable is turned into a string and the key's character is appended, so
			// repeated taps build, for example, "12#".
			mEditText.setText(mEditText.getText()+"1");

			break;
		case R.id.activity_key_two://2
			mEditText.setText(mEditText.getText()+"2");
			break;
		case R.id.activity_key_three://3
			mEditText.setText(mEditText.getText()+"3");
			break;
		case R.id.activity_key_four://4
			mEditText.setText(mEditText.getText()+"4");
			break;
		case R.id.activity_key_five://5
			mEditText.setText(mEditText.getText()+"5");
			break;
		case R.id.activity_key_six://6
			mEditText.setText(mEditText.getText()+"6");
			break;
		case R.id.activity_key_seven://7
			mEditText.setText(mEditText.getText()+"7");
			break;
		case R.id.activity_key_eight://8
			mEditText.setText(mEditText.getText()+"8");
			break;
		case R.id.activity_key_nine://9
			mEditText.setText(mEditText.getText()+"9");
			break;
		case R.id.activity_key_xing://*
			mEditText.setText(mEditText.getText()+"*");
			break;
		case R.id.activity_key_zero://0
			mEditText.setText(mEditText.getText()+"0");
			break;
		case R.id.activity_key_jing://#
			mEditText.setText(mEditText.getText()+"#");
			break;
		case R.id.activity_key_clean://清空EditText

			// Clearing sets the text to the empty string, so the open key afterwards hashes "" and
			// dial sends nothing.
			mEditText.setText("");
			break;
		case R.id.activity_key_open:
			// Opens the door as the doorbell's "open" does: the typed digits are the security
			// password, then frames E, F and G go out at 0, 2 and 5 seconds.
			if (DialogHelper.md5(mEditText.getText().toString()).equals(readSharedValue("security", "sp_security"))) {
				// Frame E goes out right away on the UI thread. F and G are queued on the field's
				// handler, so they also run on the UI thread, 2000 and 5000 ms after the click.
				new DoorFrameTask(commandFrameE).run();
				mEditText.postDelayed(new DoorFrameTask(commandFrameF), 2000);
				mEditText.postDelayed(new DoorFrameTask(commandFrameG), 5000);
			} else {
				// No frame is sent when the hash differs; the field is still cleared below.
				showToast("输入密码错误");
			}
			// The field is cleared whether or not the password matched, so every attempt starts
			// from an empty field.
			mEditText.setText("");
			break;
		case R.id.activity_key_bohao:
			// Calls the typed number over the first SIP account, as LoginActivityAuto.placeCall
			// does; without the service or an account nothing is dialled.
			Cursor c = getContentResolver().query(SipProfile.ACCOUNT_URI, null, null, null, null);
			// A null cursor means no account query result, and the key then does nothing.
			if (c != null) {
				try {
					// All three must hold: service bound, at least one account row, and a
					// non-empty number; otherwise nothing is dialled and no message is shown.
					if (sipService != null && c.moveToFirst() && mEditText.getText().length() > 0) {
						// The profile is built from the cursor's first row; its id is narrowed to
						// int for the service call.
						sipService.makeCall(mEditText.getText().toString(), (int) new SipProfile(c).id, null);
					}
				} catch (RemoteException e) {
					Log.e("TalkBackActivity", "Service can't be called to make the call");
				} finally {
					// The cursor is closed in every outcome, including a RemoteException.
					c.close();
				}
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before the base onCreate runs, so it is in place for anything the base
		// class does there.
		setContentView(R.layout.activity_talkback);

		super.onCreate(savedInstanceState);
		// The open key checks the security password against its hash, asked from the host (FD 07)
		// as the doorbell, door-lock and security-settings dialogs do.
		hostManager.requestSecurityPassword();
		// The SIP service places the calls of the dial key.
		bindService(new Intent(this, SipService.class), sipConnection, Context.BIND_AUTO_CREATE);

		// Sizes come from integer division of the screen size; for example, a 1280 x 800 screen
		// gives 213 x 88 here and 85 x 72 for each key row below.
		LinearLayout lineBack = (LinearLayout) findViewById(R.id.irc_i1);
		LayoutParams backParams = new LayoutParams(screenWidth / 6,
				screenHeight / 9);
		lineBack.setLayoutParams(backParams);
		//布局
		LinearLayout line0 = (LinearLayout) findViewById(R.id.num1);
		LayoutParams mParams = new LayoutParams(screenWidth / 15,
				screenHeight / 11);
		line0.setLayoutParams(mParams);
		LinearLayout line1 = (LinearLayout) findViewById(R.id.num2);
		LayoutParams mParams1 = new LayoutParams(screenWidth / 15,
				screenHeight / 11);
		line1.setLayoutParams(mParams1);
		LinearLayout line2 = (LinearLayout) findViewById(R.id.num3);
		LayoutParams mParams2 = new LayoutParams(screenWidth / 15,
				screenHeight / 11);
		line2.setLayoutParams(mParams2);
		LinearLayout line3 = (LinearLayout) findViewById(R.id.num4);
		LayoutParams mParams3 = new LayoutParams(screenWidth / 15,
				screenHeight / 11);
		line3.setLayoutParams(mParams3);
		LinearLayout line4 = (LinearLayout) findViewById(R.id.num5);
		LayoutParams mParams4 = new LayoutParams(screenWidth / 15,
				screenHeight / 11);
		line4.setLayoutParams(mParams4);
		LinearLayout line5 = (LinearLayout) findViewById(R.id.num6);
		LayoutParams mParams5 = new LayoutParams(screenWidth / 15,
				screenHeight / 11);
		line5.setLayoutParams(mParams5);
		LinearLayout line6 = (LinearLayout) findViewById(R.id.num7);
		LayoutParams mParams6 = new LayoutParams(screenWidth / 15,
				screenHeight / 11);
		line6.setLayoutParams(mParams6);
		LinearLayout line7 = (LinearLayout) findViewById(R.id.num8);
		LayoutParams mParams7 = new LayoutParams(screenWidth / 15,
				screenHeight / 11);
		line7.setLayoutParams(mParams7);
		LinearLayout line8 = (LinearLayout) findViewById(R.id.num9);
		LayoutParams mParams8 = new LayoutParams(screenWidth / 15,
				screenHeight / 11);
		line8.setLayoutParams(mParams8);
		LinearLayout line9 = (LinearLayout) findViewById(R.id.num10);
		LayoutParams mParams9 = new LayoutParams(screenWidth / 15,
				screenHeight / 11);
		line9.setLayoutParams(mParams9);
		LinearLayout line10 = (LinearLayout) findViewById(R.id.num11);
		LayoutParams mParams10 = new LayoutParams(screenWidth / 15,
				screenHeight / 11);
		line10.setLayoutParams(mParams10);
		LinearLayout line11 = (LinearLayout) findViewById(R.id.num12);
		LayoutParams mParams11 = new LayoutParams(screenWidth / 15,
				screenHeight / 11);
		line11.setLayoutParams(mParams11);
		
		LinearLayout line13 = (LinearLayout) findViewById(R.id.num13);
		LayoutParams mParams13 = new LayoutParams(screenWidth / 13,
				screenHeight / 10);
		line13.setLayoutParams(mParams13);
		LinearLayout line14 = (LinearLayout) findViewById(R.id.num14);
		LayoutParams mParams14 = new LayoutParams(screenWidth / 13,
				screenHeight / 10);
		line14.setLayoutParams(mParams14);
		
		Button bgBackbtn = (Button) findViewById(R.id.btn01);
		bgBackbtn.setOnClickListener(this);

		// 从数字键1到打开
		this.mEditText = (EditText) findViewById(R.id.door_edittextpwd2);
		Button btn1 = (Button) findViewById(R.id.activity_key_one);
		Button btn2 = (Button) findViewById(R.id.activity_key_two);
		Button btn3 = (Button) findViewById(R.id.activity_key_three);
		Button btn4 = (Button) findViewById(R.id.activity_key_four);
		Button btn5 = (Button) findViewById(R.id.activity_key_five);
		Button btn6 = (Button) findViewById(R.id.activity_key_six);
		Button btn7 = (Button) findViewById(R.id.activity_key_seven);
		Button btn8 = (Button) findViewById(R.id.activity_key_eight);
		Button btn9 = (Button) findViewById(R.id.activity_key_nine);
		Button btnxing = (Button) findViewById(R.id.activity_key_xing);
		Button btn0 = (Button) findViewById(R.id.activity_key_zero);
		Button btnjing = (Button) findViewById(R.id.activity_key_jing);
		
		// With TYPE_NULL no soft keyboard opens for the field, so its text changes only through
		// the key buttons.
		this.mEditText.setInputType(InputType.TYPE_NULL);

		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn3.setOnClickListener(this);
		btn4.setOnClickListener(this);
		btn5.setOnClickListener(this);
		btn6.setOnClickListener(this);
		btn7.setOnClickListener(this);
		btn8.setOnClickListener(this);
		btn9.setOnClickListener(this);
		btnxing.setOnClickListener(this);
		btn0.setOnClickListener(this);
		btnjing.setOnClickListener(this);
		
		
		Button openbtn = (Button) findViewById(R.id.activity_key_open);
		Button bohaobtn = (Button) findViewById(R.id.activity_key_bohao);
		Button backspacebtn = (Button) findViewById(R.id.activity_key_clean);

		openbtn.setOnClickListener(this);
		bohaobtn.setOnClickListener(this);
		backspacebtn.setOnClickListener(this);		
		
		// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is in pixels: 1280 / 45 gives 28 px.
		openbtn.setTextSize(0, screenWidth / 45);
		bohaobtn.setTextSize(0, screenWidth / 45);
		backspacebtn.setTextSize(0, screenWidth / 45);
	}

	@Override
	protected void onDestroy() {
		// Pairs with the bindService call in onCreate; the service is unbound before the base
		// teardown runs.
		unbindService(sipConnection);
		super.onDestroy();
	}
}
