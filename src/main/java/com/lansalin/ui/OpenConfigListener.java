/*
 * Opens the configuration screen for a result, passing the activity's current server IP and port
 * as the extras iip and pport.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

import com.lansalin.R;

final class OpenConfigListener implements View.OnClickListener{

    final LoginActivity ownerActivity;

    OpenConfigListener(LoginActivity loginActivity){
        ownerActivity=loginActivity;
    }

    public void onClick(View v) {
        

        // 把主机的IP和端口号传值到配置界面
        Intent intent = new Intent(ownerActivity, ConfigActivity.class);
        intent.putExtra("iip", ownerActivity.serverIp);
        intent.putExtra("pport", ownerActivity.serverPort);
        System.out.println("nnnn:" + ownerActivity.serverIp + "::" + ownerActivity.serverPort);
        
        
        // Request code 1 is the value the activity's onActivityResult receives when the
        // configuration screen returns.
        ownerActivity.startActivityForResult(intent, 1);
        ownerActivity.overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
        
    }
}
