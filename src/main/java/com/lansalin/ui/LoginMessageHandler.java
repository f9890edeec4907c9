/*
 * Fills the owning login activity's IP and port fields from messages whose what is 1, which carry
 * the IP in obj and the port in arg1.
 */
package com.lansalin.ui;

import android.os.Handler;
import android.os.Message;

// 更新UI的Handler
final class LoginMessageHandler extends Handler{
    final LoginActivity ownerActivity;

    LoginMessageHandler(LoginActivity loginActivity){
        ownerActivity=loginActivity;
    }
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            // foundIp is stored even when it is null or empty; the views change only for a
            // non-empty IP.
            ownerActivity.foundIp = (String)msg.obj;
            int port = msg.arg1;
            if (ownerActivity.foundIp != null && !"".equals(ownerActivity.foundIp)) {
                ownerActivity.ipView.setText(ownerActivity.foundIp);
                // Port 0 blanks the field; for example, arg1 5060 shows "5060".
                if (port == 0) {
                    ownerActivity.portView.setText("");
                } else {
                    ownerActivity.portView.setText(new StringBuilder(String.valueOf(port)).toString());
                }
            }
        }
    };
}
