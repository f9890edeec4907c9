/*
 * Validates the three login fields of the owning activity before placing a call. The checks run in
 * a fixed order and stop at the first failure, which is shown as a toast: each field must be
 * non-empty, then each trimmed value must pass the plain-text check and the length check. Only
 * when every check passes, and the profile is either absent or registered, does it call the
 * activity's static placeCall.
 */
package com.lansalin.ui;

import android.view.View;

final class AutoLoginClickListener implements View.OnClickListener{

    final LoginActivityAuto ownerActivity;

    AutoLoginClickListener(LoginActivityAuto autolinActivity){
        ownerActivity=autolinActivity;
    }

    public void onClick(View v) {
        
        // Emptiness is tested on the edit view itself, while the plain-text and length checks
        // below work on the trimmed text.
        if (!ownerActivity.isNotEmpty(ownerActivity.hostNameEdit)) {
            ownerActivity.showToast("请输入家庭账号");
        } else if (!ownerActivity.isNotEmpty(ownerActivity.userNameEdit)) {
            ownerActivity.showToast("请输入主机名称");
        } else if (!ownerActivity.isNotEmpty(ownerActivity.passwordEdit)) {
            ownerActivity.showToast("请输入密码");
        } else if (!ownerActivity.isPlainText(ownerActivity.hostNameEdit.getText().toString().trim())) {
            ownerActivity.showToast("家庭账号含有非法字符");
        } else if (!ownerActivity.isShortText(ownerActivity.hostNameEdit.getText().toString().trim())) {
            ownerActivity.showToast("家庭账号长度错误");
        } else if (!ownerActivity.isPlainText(ownerActivity.userNameEdit.getText().toString().trim())) {
            ownerActivity.showToast("主机名称含有非法字符");
        } else if (!ownerActivity.isShortText(ownerActivity.userNameEdit.getText().toString().trim())) {
            ownerActivity.showToast("主机名长度错误");
        } else if (!ownerActivity.isPlainText(ownerActivity.passwordEdit.getText().toString().trim())) {
            ownerActivity.showToast("密码含有非法字符");
        } else if (!ownerActivity.isShortText(ownerActivity.passwordEdit.getText().toString().trim())) {
            ownerActivity.showToast("密码度错误");
        } else if (ownerActivity.profile != null && !ownerActivity.profile.registered) {
            ownerActivity.showToast("本机账户还未注册，不能登陆");
        } else {
            LoginActivityAuto.placeCall(ownerActivity);
        }
    }

}
