/*
 * Clears the three number fields editPhone, editPhoneTwo and editPropertyPhone on the security
 * settings screen; no contact is saved or removed.
 */
package com.lansalin.ui;

import android.view.View;

final class PhoneNumberClearClickListener implements View.OnClickListener {
	PhoneNumberClearClickListener(SecuritySettingActivity activity) {
		super();
		this.activity = activity;
	}

	final SecuritySettingActivity activity;

    
    @Override
	public final void onClick(View view) {
        activity.editPhone.setText("");
        activity.editPhoneTwo.setText("");
        activity.editPropertyPhone.setText("");
    }
}
