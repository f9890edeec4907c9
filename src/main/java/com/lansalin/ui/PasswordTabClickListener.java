/*
 * Switches the security settings screen to its password tab, the reverse of
 * CallMethodTabClickListener: both password layouts are shown, both call-method layouts hidden,
 * and the tab buttons take the backgrounds without the "_1" suffix.
 */
package com.lansalin.ui;

import android.view.View;

import com.lansalin.R;

final class PasswordTabClickListener implements View.OnClickListener {
    final SecuritySettingActivity activity;

    PasswordTabClickListener(SecuritySettingActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onClick(View view) {
        activity.pwdSettingLayout.setVisibility(View.VISIBLE);
        activity.callMethodLayout.setVisibility(View.GONE);
        activity.pwdSettingLayout2.setVisibility(View.VISIBLE);
        activity.callMethodLayout2.setVisibility(View.GONE);
        activity.passwordButton.setBackgroundResource(R.drawable.setting_password);
        activity.callMethodButton.setBackgroundResource(R.drawable.setting_call_method);

    }
}
