/*
 * Empties editPwdOriginal, editPwdCurrent and editSubmitPwd on the security settings screen when
 * tapped; nothing is validated or saved.
 */
package com.lansalin.ui;

import android.view.View;

final class PasswordClearClickListener implements View.OnClickListener {
    final SecuritySettingActivity activity;

    PasswordClearClickListener(SecuritySettingActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onClick(View view) {
        activity.editPwdOriginal.setText("");
        activity.editPwdCurrent.setText("");
        activity.editSubmitPwd.setText("");
    }
}
