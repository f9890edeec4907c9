/*
 * Switches the security settings screen to its call-method tab: both call-method layouts become
 * visible, both password layouts are hidden, and both tab buttons take the backgrounds ending in
 * "_1", the reverse of PasswordTabClickListener.
 */
package com.lansalin.ui;

import android.view.View;

import com.lansalin.R;

final class CallMethodTabClickListener implements View.OnClickListener {
    final SecuritySettingActivity activity;

    CallMethodTabClickListener(SecuritySettingActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onClick(View view) {
        activity.callMethodLayout.setVisibility(View.VISIBLE);
        activity.pwdSettingLayout.setVisibility(View.GONE);
        activity.pwdSettingLayout2.setVisibility(View.GONE);
        activity.callMethodLayout2.setVisibility(View.VISIBLE);
        activity.callMethodButton.setBackgroundResource(R.drawable.setting_call_method_1);
        activity.passwordButton.setBackgroundResource(R.drawable.setting_password_1);

    }
}
