/*
 * Back-to-home button: opens HomeActivity and closes this screen through finishWithAnimation. Any
 * numbers typed but not saved are discarded.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

/**
 * 返回首页按钮监听器
 */

final class WhenNotSetPhoneHomeClickListener implements View.OnClickListener {
    final WhenNotSetPhone phone;

    WhenNotSetPhoneHomeClickListener(WhenNotSetPhone phone) {
        this.phone = phone;
    }

    @Override
    public final void onClick(View v) {
        phone.startActivity(new Intent(phone, HomeActivity.class));
        phone.finishWithAnimation();
    }
}
