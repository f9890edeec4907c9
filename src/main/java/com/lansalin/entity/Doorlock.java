/*
 * A door lock node of type 7 that, on selection, either switches off at once or asks for a
 * password. When powerState is 1 it sets it to 0 locally and sends 0 to the host. Otherwise it
 * opens the security password dialog and leaves the local state unchanged.
 */
package com.lansalin.entity;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;

import com.lansalin.R;
import com.lansalin.dialog.DialogHelper;

public class Doorlock extends Node {

	public Doorlock() {
		setNormalIcon(R.drawable.light_constor_lock2);
		setActiveIcon(R.drawable.light_constor_lock1_item);
		nodeType = 7;
	}


	@Override
	public final void onSelected(final Context context, HostManager hostManager, final int screenWidth) {
		// Shows the new-node toast first when state is 0; a RuntimeException from setNodeStatus
		// below is not caught here.
		super.onSelected(context, hostManager, screenWidth);
		DoorlockClickListener listener = new DoorlockClickListener(this);
		if (isOn()) {
			setPowerState(0);
			hostManager.setNodeStatus(getAddress(),0);
		} else {
			// The security password is asked from the host (FD 07) before the dialog is built.
			hostManager.requestSecurityPassword();
			DialogHelper.initDialog(context, R.layout.activity_security_dialog, listener);
			DialogHelper.getWindow().setLayout(screenWidth / 4 +screenWidth/5,screenWidth/3);
			Window window = DialogHelper.getWindow();
			window.setGravity(Gravity.CENTER);
			window.setAttributes(window.getAttributes());
			DialogHelper.showPasswordDialog(hostManager,this, context.getSharedPreferences("sp_security", Context.MODE_PRIVATE));
			DialogHelper.show();
		}
	}

	
	
	
}
