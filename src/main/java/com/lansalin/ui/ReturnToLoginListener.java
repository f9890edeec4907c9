package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

import com.lansalin.R;
import com.lansalin.entity.ServiceHolder;

// 转到登陆界面
final class ReturnToLoginListener implements View.OnClickListener{
    final LoginActivityAuto ownerActivity;
    
    ReturnToLoginListener(LoginActivityAuto autolinActivity){
        ownerActivity=autolinActivity;
    }
    
    public void onClick(View v) {
        ownerActivity.startActivity(new Intent(ownerActivity, LoginActivity.class));
        ownerActivity.overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
        // The service is released only when connected. finish() comes last, after the login screen
        // has been started.
        if(ServiceHolder.getFirstService().isConnected()){
          ownerActivity.releaseService(); 
        }
        ownerActivity.finish();
    }
}
