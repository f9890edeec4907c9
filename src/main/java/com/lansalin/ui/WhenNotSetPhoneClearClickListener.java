/*
 * Clear button of the phone-setup screen: empties both personal phone fields and the property
 * phone field on screen only.
 */
package com.lansalin.ui;

import android.view.View;

/**
 * 清除按钮监听器
 */

final class WhenNotSetPhoneClearClickListener implements View.OnClickListener {
    final WhenNotSetPhone phone;

    WhenNotSetPhoneClearClickListener(WhenNotSetPhone phone) {
        this.phone = phone;
    }

    @Override
    public final void onClick(View v) {
        phone.phoneOneEdit.setText("");
        phone.phoneTwoEdit.setText("");
        phone.propertyPhoneEdit.setText("");
    }
}
