/*
 * Keeps one app-wide dialog in a static field and fills it for several screens: curtain, alarm,
 * security device, video, password and message. A caller first runs initDialog or initAlertDialog
 * to build the dialog with a layout, then the matching show*Dialog method, which finds that
 * layout's views, sizes them from BaseActivity's screen size and attaches listeners, and then show
 * to display it. The dismiss listeners in this package all call dismiss, which clears the field,
 * so each dialog needs a fresh init before it can be shown again.
 */
package com.lansalin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.lansalin.R;
import com.lansalin.adapter.AlarmRecordAdapter;
import com.lansalin.entity.Curtain;
import com.lansalin.entity.DeviceInfo;
import com.lansalin.entity.Doorlock;
import com.lansalin.entity.HostManager;
import com.lansalin.entity.Node;
import com.lansalin.entity.SecurityDevice;
import com.lansalin.ui.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public final class DialogHelper {

	/**
	 * Set by both init methods and cleared by dismiss; every show*Dialog method dereferences it,
	 * so they may only run between an init and the next dismiss.
	 */
	private static Dialog dialog; // current dialog
	/**
	 * Set by both init methods and read by the confirm and video listeners for toasts and the
	 * media controller, and by showAlarmDialog for its adapter.
	 */
	public static Context context;// caller activity
	/**
	 * Only initDialog writes this; initAlertDialog leaves the previous value, and the show*Dialog
	 * methods wire the clickEvent they are given rather than this field.
	 */
	public static View.OnClickListener clickListener;// caller activity listener
	/**
	 * Replaced on every showAlarmDialog call with a new adapter over the list given there.
	 */
	public static AlarmRecordAdapter adapter;
	/**
	 * These view fields are set by the show method that finds them and are not cleared on dismiss,
	 * so after the dialog closes they still refer to views of the closed dialog.
	 */
	public static ImageView deviceState; //显示设备状态
	public static Button deviceStateButton;//显示设备状态
	public static Button curtainStateButton;//显示窗帘状态
	public static Button openCloseButton;//开关
	public static ImageView deviceStateImage;//窗帘状态图标

	/**
	 * Returns null when no dialog exists, which is why the size methods below need a prior init.
	 */
	public static Window getWindow() {
		return dialog != null? dialog.getWindow() : null;
	}

	// MD5加密算法
	public static String md5(String plainText) {
		// Hashes the UTF-8 bytes of the text and renders the 16-byte digest as 32 uppercase hex
		// characters; ConfirmPasswordListener compares this string with the stored one, so case
		// and padding must match how that value was written.
		MessageDigest md5 = null;
		try {
			md5 = MessageDigest.getInstance("MD5");
			md5.reset();
			// UTF-8 is fixed, so the digest of a non-ASCII password does not depend on the
			// device's default charset.
			md5.update(plainText.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			System.out.println("NoSuchAlgorithmException caught!");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		byte[] encrypt = md5.digest();
		StringBuffer ret = new StringBuffer();

		// Each byte is masked to 0..255 before formatting: byte -1 becomes 255 and prints "ff",
		// while byte 10 prints "a", a single character, so a "0" is put in front to give "0a" and
		// keep two digits per byte.
		for (int i = 0; i < encrypt.length; i++) {
			if (Integer.toHexString(0xFF & encrypt[i]).length() == 1) {
				ret.append("0").append(Integer.toHexString(0xFF & encrypt[i]));
			} else {
				ret.append(Integer.toHexString(0xFF & encrypt[i]));
			}
		}

		// Upper-casing turns, for example, "0aff" into "0AFF".
		return ret.toString().toUpperCase();
	}

	// ***************************************************************************
	// * supported dialogs
	// ***************************************************************************

	/**
	 * 加载Dialog
	 * @param context
	 */

	public static void initAlertDialog(Context context){
		// Same as initDialog but with the fixed alert_dialog layout, and it does not touch
		// clickListener.
		DialogHelper.context = context;
		dialog = new Dialog(context,R.style.CustomDialogStyle);
		dialog.setContentView(R.layout.alert_dialog);
		// Touches outside do not close the dialog, so it only goes away through a path that calls
		// dismiss.
		dialog.setCanceledOnTouchOutside(false);
	}
	
	/**
	 * layoutID must be the layout whose view ids the later show*Dialog method looks up; otherwise
	 * findViewById returns null there.
	 */
	public static void initDialog(Context context, int layoutID, View.OnClickListener clickEvent) {
		DialogHelper.context = context;
		DialogHelper.clickListener = clickEvent;
		dialog = new Dialog(context,R.style.CustomDialogStyle);
		dialog.setContentView(layoutID);
		dialog.setCanceledOnTouchOutside(false);
	}
	
	/**
	 * Expects the curtain layout. Sizes are integer fractions of the screen: on a 1280 by 800
	 * screen btn1 becomes 160 by 133 and img3 becomes 85 by 293, since 800/6 = 133 and 800/5 =
	 * 160. The open, pause and close images share the caller's clickEvent, so that listener
	 * receives all three and must tell them apart by the view passed in.
	 */
	public static void showCurtainDialog(Curtain device, View.OnClickListener clickEvent){  //设备对话框
		
	    LinearLayout l0 = (LinearLayout)dialog.findViewById(R.id.btn1);	
	    l0.setLayoutParams(new LinearLayout.LayoutParams((BaseActivity.getScreenWidth())/8,BaseActivity.getScreenHeight()/6));
	    LinearLayout l2 = (LinearLayout)dialog.findViewById(R.id.img3);
		l2.setLayoutParams(new LinearLayout.LayoutParams((BaseActivity.getScreenWidth())/15,BaseActivity.getScreenHeight()/6 + BaseActivity.getScreenHeight()/5));
		LinearLayout l1 = (LinearLayout)dialog.findViewById(R.id.img1);
		l1.setLayoutParams(new LinearLayout.LayoutParams((BaseActivity.getScreenWidth())/15,BaseActivity.getScreenHeight()/7 + BaseActivity.getScreenHeight()/7 ));
		LinearLayout l3 = (LinearLayout)dialog.findViewById(R.id.img21);
		l3.setLayoutParams(new LinearLayout.LayoutParams((BaseActivity.getScreenWidth())/15,BaseActivity.getScreenHeight()/11));
		LinearLayout l4 = (LinearLayout)dialog.findViewById(R.id.img22);
		l4.setLayoutParams(new LinearLayout.LayoutParams((BaseActivity.getScreenWidth())/15,BaseActivity.getScreenHeight()/11));
		LinearLayout l5 = (LinearLayout)dialog.findViewById(R.id.img23);
		l5.setLayoutParams(new LinearLayout.LayoutParams((BaseActivity.getScreenWidth())/15,BaseActivity.getScreenHeight()/11));
		LinearLayout l6 = (LinearLayout)dialog.findViewById(R.id.btn2);
		l6.setLayoutParams(new LinearLayout.LayoutParams((BaseActivity.getScreenWidth())/4,BaseActivity.getScreenHeight()/9));
	
		TextView deviceName = (TextView)dialog.findViewById(R.id.act_curtain_name);
		deviceName.setText(device.getLabel());
		deviceName.setTextSize(TypedValue.COMPLEX_UNIT_PX,BaseActivity.getScreenWidth()/40);
		// These two views go into static fields so they can still be reached after this method
		// returns.
		curtainStateButton = (Button)dialog.findViewById(R.id.act_curtain_state);
		deviceStateImage = (ImageView)dialog.findViewById(R.id.butImageState);
		ImageView openButton = (ImageView)dialog.findViewById(R.id.btn_open);
		ImageView pauseButton = (ImageView)dialog.findViewById(R.id.btn_pause);
		ImageView closeButton = (ImageView)dialog.findViewById(R.id.btn_close);
		Button dismissButton = (Button)dialog.findViewById(R.id.exit_dialog);
		dismissButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,BaseActivity.getScreenWidth()/50);

		openButton.setOnClickListener(clickEvent);
		pauseButton.setOnClickListener(clickEvent);
		closeButton.setOnClickListener(clickEvent);
		
		// Power state 1 selects the normal icon and drawable level 1, state 2 the getIconRes icon
		// and level 2, and state 0 the active icon and level 0; any other value leaves the
		// layout's defaults. setLevel changes the picture only if the image's drawable reacts to
		// levels, and getDrawable must not return null.
		if(device.getPowerState() == 1){
			curtainStateButton.setBackgroundResource(device.getNormalIcon());
			deviceStateImage.getDrawable().setLevel(1);
		}
		else if(device.getPowerState() == 2){
			curtainStateButton.setBackgroundResource(device.getIconRes());
			deviceStateImage.getDrawable().setLevel(2);
		}
		else if(device.getPowerState() == 0) {
			curtainStateButton.setBackgroundResource(device.getActiveIcon());
			deviceStateImage.getDrawable().setLevel(0);
		}
	
		dismissButton.setOnClickListener(new CurtainDismissListener());
	}
	
	/**
	 * Expects the alarm layout; the record list is shown through a new AlarmRecordAdapter built on
	 * the stored context, so an init method must have run with the current activity. Subsystem 1
	 * shows the node's normal icon, and any other value shows its active icon.
	 */
	public static void showAlarmDialog(Node node, List list, View.OnClickListener clickEvent){  //设备对话框

	    LinearLayout l10 = (LinearLayout)dialog.findViewById(R.id.alarm_img);	
	    l10.setLayoutParams(new LinearLayout.LayoutParams((BaseActivity.getScreenWidth())/8,BaseActivity.getScreenHeight()/6));
		TextView deviceName = (TextView)dialog.findViewById(R.id.device_name);
		deviceName.setTextSize(TypedValue.COMPLEX_UNIT_PX,BaseActivity.getScreenWidth()/45);
		TextView title2 = (TextView)dialog.findViewById(R.id.callpolice_name);
		title2.setTextSize(TypedValue.COMPLEX_UNIT_PX,BaseActivity.getScreenWidth()/45);
        // deviceState and openCloseButton are kept in static fields; the open/close button gets
        // the caller's clickEvent.
        deviceState = (ImageView)dialog.findViewById(R.id.device_state);
		dialog.findViewById(R.id.device_sensity);
		openCloseButton = (Button)dialog.findViewById(R.id.open_close);
        Button dismissButton = (Button)dialog.findViewById(R.id.exit_bnt);
        ListView callPoliceLv = (ListView)dialog.findViewById(R.id.callpolice_lv);
		deviceName.setText(node.getLabel());
        if(node.getSubsystem() == 1){
			deviceState.setImageResource(node.getNormalIcon());
		}
		else{
			deviceState.setImageResource(node.getActiveIcon());
		}
		openCloseButton.setOnClickListener(clickEvent);
		dismissButton.setOnClickListener(new AlarmDismissListener());
		adapter = new AlarmRecordAdapter(context,list,BaseActivity.getScreenWidth());
		callPoliceLv.setAdapter(adapter);
	}

	/**
	 * Expects the security device layout; as in the alarm dialog, subsystem 1 picks the normal
	 * icon and any other value picks the active one.
	 */
	public static void showDeviceDialog(SecurityDevice device, View.OnClickListener clickEvent){  //设备对话框
		
	    LinearLayout l1 = (LinearLayout)dialog.findViewById(R.id.img_button1);	
	    l1.setLayoutParams(new LinearLayout.LayoutParams((BaseActivity.getScreenWidth())/8,BaseActivity.getScreenHeight()/5));
	    LinearLayout l2 = (LinearLayout)dialog.findViewById(R.id.openOrClose);
		l2.setLayoutParams(new LinearLayout.LayoutParams((BaseActivity.getScreenWidth())/6,BaseActivity.getScreenHeight()/9));
		LinearLayout l3 = (LinearLayout)dialog.findViewById(R.id.exitOrCancle);
		l3.setLayoutParams(new LinearLayout.LayoutParams((BaseActivity.getScreenWidth())/6,BaseActivity.getScreenHeight()/9));
		
		TextView deviceName = (TextView)dialog.findViewById(R.id.act_device_name);
		deviceName.setTextSize(TypedValue.COMPLEX_UNIT_PX,BaseActivity.getScreenWidth()/40);
		deviceStateButton = (Button)dialog.findViewById(R.id.act_device_state);
		// This local shadows the static openCloseButton, so the static field keeps whatever
		// showAlarmDialog last put there.
		Button openCloseButton = (Button)dialog.findViewById(R.id.act_open_close);
		Button dismissButton = (Button)dialog.findViewById(R.id.exit_open_close);
		openCloseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,BaseActivity.getScreenWidth()/50);
		dismissButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,BaseActivity.getScreenWidth()/50);
		deviceName.setText(device.getLabel());
		if(device.getSubsystem() == 1){
			deviceStateButton.setBackgroundResource(device.getNormalIcon());
		}
		else{
			deviceStateButton.setBackgroundResource(device.getActiveIcon());
		}
		openCloseButton.setOnClickListener(clickEvent);
		dismissButton.setOnClickListener(new DeviceDismissListener());
	}
	
	/**
	 * Expects the video layout. The choice rests only on the end of the path: "clip.3gp" or
	 * "clip.rmvb" shows the VideoView and hides the image, while anything else, including
	 * "clip.3GP" because endsWith is case sensitive, shows the ImageView. The play button is wired
	 * in both cases.
	 */
	public static void showVideoDialog(DeviceInfo entity) {  //视频对话框
		Button videoPlayBtn = (Button)dialog.findViewById(R.id.video_browser_1);
		VideoView videoView = (VideoView)dialog.findViewById(R.id.videoView);
		ImageView imageView = (ImageView)dialog.findViewById(R.id.imageView);
		if(entity.getImagePath().endsWith("3gp")||entity.getImagePath().endsWith("rmvb")){
			videoView.setVisibility(View.VISIBLE);
			imageView.setVisibility(View.GONE);
		}
		else{
			videoView.setVisibility(View.GONE);
			imageView.setVisibility(View.VISIBLE);
		}
		videoPlayBtn.setOnClickListener(new VideoPlayListener(entity,videoView));
	}
	
	/**
	 * The security value read from preferences, with an empty default, and the preferences
	 * themselves are both handed to the confirm listener, together with the host and the lock.
	 */
	public static void showPasswordDialog(HostManager device, Doorlock lock, SharedPreferences preferences){
		dialog.findViewById(R.id.title_blue_security);
		TextView inputPrompt = (TextView)dialog.findViewById(R.id.dialog_textview2);
		// Focus is put on the prompt text so that it, not the password field, holds focus when the
		// dialog opens.
		inputPrompt.setFocusable(true);
		inputPrompt.setFocusableInTouchMode(true);
		inputPrompt.requestFocus();
		inputPrompt.requestFocusFromTouch();
		final String defaultPassword = preferences.getString("security", "");
		dialog.getWindow().setGravity(Gravity.CENTER);
		final EditText passwordInput = (EditText)dialog.findViewById(R.id.dialog_edittext);
  		// Typed characters are masked; the text size is the screen width divided by 45, which is
  		// 28 px on a 1280-wide screen.
  		passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
  		passwordInput.setTextSize(TypedValue.COMPLEX_UNIT_PX,BaseActivity.getScreenWidth()/45);
        Button confirmButton = (Button)dialog.findViewById(R.id.btn_alert_dialog_confirm);
        Button cancelButton = (Button)dialog.findViewById(R.id.btn_alert_dialog_cancel);
        confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,BaseActivity.getScreenWidth()/55);
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,BaseActivity.getScreenWidth()/55);
        // Confirm runs the password check and may dismiss the dialog; cancel only dismisses it.
        confirmButton.setOnClickListener(new ConfirmPasswordListener(passwordInput,device,defaultPassword,lock,preferences));
        cancelButton.setOnClickListener(new CancelDismissListener());
	}
	
	/**
	 * Both buttons get the same clickEvent, so the caller must tell confirm from cancel by the id
	 * of the clicked view.
	 */
	public static void showMessageDialog(String title, String msg, View.OnClickListener clickEvent){
    	LinearLayout layout1 = (LinearLayout)dialog.findViewById(R.id.num13);
    	layout1.setLayoutParams(new LinearLayout.LayoutParams((BaseActivity.getScreenWidth())/16,BaseActivity.getScreenHeight()/10));
    	LinearLayout layout2 = (LinearLayout)dialog.findViewById(R.id.num14);
    	layout2.setLayoutParams(new LinearLayout.LayoutParams((BaseActivity.getScreenWidth())/16,BaseActivity.getScreenHeight()/10));
    	
    	TextView titleText = (TextView)dialog.findViewById(R.id.tv_alert_dialog_title);
    	titleText.setText(title);
    	titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,BaseActivity.getScreenWidth()/45);
		TextView messageText = (TextView)dialog.findViewById(R.id.tv_alert_dialog_msg);
    	messageText.setText(msg);
    	messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX,BaseActivity.getScreenWidth()/47);
        Button confirmButton = (Button)dialog.findViewById(R.id.btn_alert_dialog_confirm);
        Button cancelButton = (Button)dialog.findViewById(R.id.btn_alert_dialog_cancel);
        confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,BaseActivity.getScreenWidth()/50);
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,BaseActivity.getScreenWidth()/50);
        // Fetches the same two buttons again by id.
        dialog.findViewById(R.id.btn_alert_dialog_confirm).setOnClickListener(clickEvent);
        dialog.findViewById(R.id.btn_alert_dialog_cancel).setOnClickListener(clickEvent);
	}

	// ***************************************************************************
	// * management methods
	// ***************************************************************************

	public static void show() {
		// Does nothing when no dialog was built or it has already been dismissed.
		if (dialog != null)
			dialog.show();
	}

	public static void dismiss() {
		if (dialog != null) {
			// Nulling the field makes repeated dismiss calls harmless and makes show a no-op until
			// the next init.
			dialog.dismiss();
			dialog = null;
		}
	}

	// ***************************************************************************
	// * dialog size parameters
	// ***************************************************************************

	public static WindowManager.LayoutParams getFullWidthParams() {
		// Needs an existing dialog, since getWindow returns null otherwise. Returns the window's
		// own attributes object with its width set to the display width; the caller has to pass it
		// to the window's setAttributes for the change to apply.
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = display.getWidth();
		return lp;
	}

	public static WindowManager.LayoutParams getThirdSizeParams() {
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// On a 1280 by 800 display this gives 426 by 266, and y -30 offsets the dialog by -30 px
		// from the position its gravity gives.
		lp.width = display.getWidth() / 3;
		lp.height = display.getHeight() / 3;
		lp.x = 0;
		lp.y = -30;
		return lp;
	}

	public static WindowManager.LayoutParams getQuarterWidthParams() {
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// A 1280-wide display gives 320; the height keeps its current value, and y -80 offsets the
		// dialog further than the third-size layout does.
		lp.width = display.getWidth() / 4;
		lp.x = 0;
		lp.y = -80;
		return lp;
	}
}
