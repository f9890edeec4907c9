/*
 * Validates the owning login activity's user name, password, host IP and port, showing a toast for
 * the first failure, then logs in through the activity's hostManager. The checks run in order: the
 * user name must be non-empty, contain no illegal characters and have a valid length; the password
 * gets the same three checks; then the IP and port must be non-empty. If the activity is neither
 * connecting nor connected, it logs in. If it is connected, it disconnects, clears the
 * application-wide connection and logs in again. Otherwise, while connecting, it only shows a
 * toast.
 */
package com.lansalin.ui;

import android.util.Log;
import android.view.View;

import com.lansalin.GridcomDemoApplication;

// 每一个控件的监听器
final class LoginClickListener implements View.OnClickListener {

   final LoginActivity ownerActivity;

   LoginClickListener(LoginActivity loginActivity){
       ownerActivity=loginActivity;
   }

   public void onClick(View v) {
       // 判断用户名是否为空
       if (!ownerActivity.isNotEmpty(ownerActivity.userEdit)) {
           ownerActivity.showToast("请输入用户名");
           // 判断用户名是否含有非法字符
       } else if (!ownerActivity.isPlainText(ownerActivity.userEdit.getText().toString().trim())) {
           ownerActivity.showToast("用户名含有非法字符");
           // 判断用户名长度是否错误
       } else if (!ownerActivity.isShortText(ownerActivity.userEdit.getText().toString().trim())) {
           ownerActivity.showToast("用户名长度错误");
           // 判断密码是否为空
       } else if (!ownerActivity.isNotEmpty(ownerActivity.passEdit)) {
           ownerActivity.showToast("请输入密码");
           // 判断密码含有非法字符
       } else if (!ownerActivity.isPlainText(ownerActivity.passEdit.getText().toString().trim())) {
           ownerActivity.showToast("密码有非法字符");
           // 判断密码长度是否错误
       } else if (!ownerActivity.isShortText(ownerActivity.passEdit.getText().toString().trim())) {
           ownerActivity.showToast("密码长度错误");
           // 判断主机IP是否为空
       } else if (ownerActivity.ipView.getText().equals("")) {
           ownerActivity.showToast("请输入主机IP");
           // 判断端口号是否为空
       } else if (ownerActivity.portView.getText().equals("")) {
           ownerActivity.showToast("请输入端口号");
           // 判断是否快速登陆连续点击
       } else if (!ownerActivity.connecting&&!ownerActivity.hostManager.isConnected()) {
           
           // The port text is parsed with Integer.parseInt; since only emptiness was checked,
           // non-numeric text throws NumberFormatException here.
           ownerActivity.hostManager.login(ownerActivity.ipView.getText().toString().trim(), Integer.parseInt(ownerActivity.portView.getText().toString().trim()),
                   ownerActivity.userEdit.getText().toString().trim(), ownerActivity.passEdit.getText().toString().trim());
           Log.i("test", "wowloginactivity");
       } else if (ownerActivity.hostManager.isConnected()) {
           ownerActivity.hostManager.disconnect();
           // The shared static connection is cleared after disconnecting and before the new login
           // starts.
           GridcomDemoApplication.connection = null;
           ownerActivity.hostManager.login(ownerActivity.ipView.getText().toString().trim(), Integer.parseInt(ownerActivity.portView.getText().toString().trim()),
                   ownerActivity.userEdit.getText().toString().trim(), ownerActivity.passEdit.getText().toString().trim());
       } else {
           ownerActivity.showToast("连接保持中。。。");
       }
   }
}
