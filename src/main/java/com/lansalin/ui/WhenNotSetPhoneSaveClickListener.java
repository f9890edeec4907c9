/*
 * Save button of the phone-setup screen: needs at least one of the two personal numbers plus the
 * property number. It then writes all three under the phone preferences and sends each to the host
 * manager as a named contact. Finally it returns to HomeActivity.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

import java.io.UnsupportedEncodingException;

/**
 * 保存按钮监听器
 */

final class WhenNotSetPhoneSaveClickListener implements View.OnClickListener {
    final WhenNotSetPhone phone;

    WhenNotSetPhoneSaveClickListener(WhenNotSetPhone phone) {
        this.phone = phone;
    }

    @Override
    public final void onClick(View v) {
        String phoneOneStr = phone.phoneOneEdit.getText().toString();
        String phoneTwoStr = phone.phoneTwoEdit.getText().toString();
        String propertyPhoneStr = phone.propertyPhoneEdit.getText().toString();

        // Saving is blocked only when both personal fields are empty. If one is filled, the empty
        // one is still saved and sent as an empty string.
        if (!WhenNotSetPhone.isNotEmpty(phone.phoneOneEdit) && !WhenNotSetPhone.isNotEmpty(phone.phoneTwoEdit)) {
            phone.showToast("请填写手机号码!");
            return;
        }

        if (!WhenNotSetPhone.isNotEmpty(phone.propertyPhoneEdit)) {
            phone.showToast("请填写物业手机号码!");
            return;
        }

        phone.saveSharedValue("phoneone", phoneOneStr, "phone");
        phone.saveSharedValue("phonetwo", phoneTwoStr, "phone");
        phone.saveSharedValue("propertyphone", propertyPhoneStr, "phone");

        // The preferences are written before this block. An encoding error skips the remaining
        // contacts and the success toast, but the navigation below still runs.
        try {
            phone.hostManager.saveContact("手机号01", phoneOneStr);
            phone.hostManager.saveContact("手机号02", phoneTwoStr);
            phone.hostManager.saveContact("物业电话", propertyPhoneStr);
            phone.showToast("手机号码保存成功！");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        phone.startActivity(new Intent(phone, HomeActivity.class));
        phone.finishWithAnimation();
    }
}
