/*
 * Checks the three phone fields of the security settings screen and, when all pass, saves each
 * through hostManager.saveContact under a fixed label, then returns to CallPoliceActivity. Every
 * failed check ends in a toast and leaves the screen open.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

import com.lansalin.R;

import java.io.UnsupportedEncodingException;

final class PhoneNumberSaveClickListener implements View.OnClickListener {
    final SecuritySettingActivity activity;

    PhoneNumberSaveClickListener(SecuritySettingActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onClick(View view) {
        String phone = activity.editPhone.getText().toString();
        String phoneTwo = activity.editPhoneTwo.getText().toString();
        String propertyPhone = activity.editPropertyPhone.getText().toString();
        // Fails only when both personal numbers are empty; one filled number is enough to pass.
        if (phone.isEmpty() && phoneTwo.isEmpty()) {
            activity.showToast("请填写手机号码!");
        } else if (propertyPhone.isEmpty()) {
            activity.showToast("请填写物业手机号码!");
        } else if (activity.isPhoneNumber(phone) && activity.isPhoneNumber(phoneTwo) && activity.isPhoneNumber(propertyPhone)) {
            // Saves run in label order; an UnsupportedEncodingException skips the remaining ones,
            // is printed, and the navigation below still runs.
            try {
                activity.hostManager.saveContact("手机号01", phone);
                activity.hostManager.saveContact("手机号02", phoneTwo);
                activity.hostManager.saveContact("物业电话", propertyPhone);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(activity, CallPoliceActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
            activity.finish();
            activity.showToast("已上传到服务器保存！");
        } else {
            activity.showToast("部分手机号码不合法！");
        }
    }
}
