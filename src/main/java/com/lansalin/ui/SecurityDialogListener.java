package com.lansalin.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lansalin.R;

final class SecurityDialogListener implements
		DialogInterface.OnClickListener {
	
	final BaseActivity activity;
	SecurityDialogListener(BaseActivity baseActivity, int channel) {
		activity = baseActivity;
		this.channel = channel;
	}
	private final int channel;
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (activity.animationDrawable.isRunning()) {
			activity.audioPlayer.stop();
			activity.animationDrawable.stop();
			activity.hostManager.requestSecurityPassword();
			final Dialog dialog1 = new Dialog(activity, R.style.CustomDialogStyle);
			LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
			View layout = inflater.inflate(R.layout.activity_security_dialog, null );
			dialog1.setContentView(layout);
			dialog1.getWindow().setLayout(activity.screenWidth/3, activity.screenHeight/3);
			dialog1.setCanceledOnTouchOutside(false);
			dialog1.findViewById(R.id.title_blue_security);

			TextView textView = (TextView) dialog1.findViewById(R.id.dialog_textview2);
			textView.setFocusable(true);
			textView.setFocusableInTouchMode(true);
			textView.requestFocus();
			textView.requestFocusFromTouch();
			activity.readSharedValue("boolean", "securitylock");
			activity.pendingText = activity.readSharedValue("security", "sp_security");
			dialog1.getWindow().setGravity(Gravity.CENTER);
			final EditText editText = (EditText) dialog1.findViewById(R.id.dialog_edittext);
			editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
			editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.screenWidth/45);
			Button yesBtn = (Button) dialog1.findViewById(R.id.btn_alert_dialog_confirm);
			Button quiteBtn = (Button) dialog1.findViewById(R.id.btn_alert_dialog_cancel);
			yesBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.screenWidth/55);
			quiteBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.screenWidth/55);
			yesBtn.setOnClickListener(new PasswordConfirmListener(this, editText, channel,dialog1));

			quiteBtn.setOnClickListener(new DialogDismissListener(this, dialog1));
			dialog1.show();
		}
		dialog.dismiss();
	}

}
