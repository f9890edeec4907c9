/*
 * Checks the three password fields of a SafeSettingActivity when clicked. If all are filled and
 * the new and confirm entries match, it asks the activity's hostManager to change the original
 * password to the new one. Each failed check shows a toast and ends the click.
 */
package com.lansalin.ui;

import android.view.View;

import java.io.UnsupportedEncodingException;

final class PasswordChangeClickListener implements
    View.OnClickListener {

  PasswordChangeClickListener(SafeSettingActivity activity) {
    this.activity = activity;
  }
  final SafeSettingActivity activity;

  @Override
  public final void onClick(View v) {
    String pwd1 = this.activity.originalPwdEdit.getText()
        .toString();
    String pwd2 = this.activity.newPwdEdit.getText().toString();
    String pwd3 = this.activity.submitPwdEdit.getText().toString();
    // Checks run in field order, so with every field empty only the prompt for the original
    // password appears.
    if (SafeSettingActivity.isEmpty(pwd1)) {
      this.activity.showToast("请输入原始密码");
      return;
    }
    if (SafeSettingActivity.isEmpty(pwd2)) {
      this.activity.showToast("请输入新密码");
      return;
    }
    if (SafeSettingActivity.isEmpty(pwd3)) {
      this.activity.showToast("请输入确认密码");
      return;
    }
    if (!pwd2.equals(pwd3)) {
      this.activity.showToast("两次密码输入不一致");
      // On a mismatch only the confirm field is cleared; the new password stays for re-entry.
      this.activity.submitPwdEdit.setText("");
      return;
    }
    try {
      this.activity.hostManager.changePassword(pwd1, pwd2);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
  }
}
