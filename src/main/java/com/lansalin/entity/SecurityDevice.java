/*
 * The sensor base of type 6 for detectors. Selection opens a security dialog, sized as
 * screenWidth/4 + screenWidth/5 by screenWidth/3, instead of toggling power, and it skips the base
 * toast. The method is final, so subclasses only set icons.
 */
package com.lansalin.entity;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;

import com.lansalin.R;
import com.lansalin.dialog.DialogHelper;

public class SecurityDevice extends  Sensor{
	protected SecurityDevice device = this;
	/**
	 * Starts at -1 and is not changed by any code in this class.
	 */
	protected int armedState = -1;
	public SecurityDevice(){
		nodeType = 6;
	}
	
	
	
	@Override
	public final void onSelected(final Context context,HostManager hostManager, final int screenWidth) {
		SecurityClickListener listener = new SecurityClickListener(this,hostManager);
		DialogHelper.initDialog(context, R.layout.act_security_dialog, listener);
		DialogHelper.getWindow().setLayout(screenWidth / 4 +screenWidth/5,screenWidth/3);
		Window window = DialogHelper.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setAttributes(window.getAttributes());
		DialogHelper.showDeviceDialog(device,listener);
		DialogHelper.show();
	}
	
}
