/*
 * Switches from the login screen to the automatic login screen with a right-side transition.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

import com.lansalin.R;

// 打开自动登陆界面
final class OpenAutoLoginListener implements View.OnClickListener{

    final LoginActivity ownerActivity;

    OpenAutoLoginListener(LoginActivity loginActivity){
        ownerActivity=loginActivity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(ownerActivity, LoginActivityAuto.class);
        // If LoginActivityAuto is already in the task, CLEAR_TOP closes the activities above it
        // instead of stacking another copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ownerActivity.startActivity(intent);
        // 设置切换动画
        ownerActivity.overridePendingTransition(R.anim.close_enter_right, R.anim.close_exit_right);
    }

};
