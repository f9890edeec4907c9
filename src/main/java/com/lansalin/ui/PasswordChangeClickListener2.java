package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

import com.lansalin.R;
import com.lansalin.dialog.DialogHelper;

import java.io.UnsupportedEncodingException;

/**
 * Validates the security-password change form and, on success, saves the new password and returns
 * to CallPoliceActivity.
 */
final class PasswordChangeClickListener2 implements View.OnClickListener {
    final SecuritySettingActivity activity;

    PasswordChangeClickListener2(SecuritySettingActivity activity) {
        this.activity = activity;
    }

    @Override
	public final void onClick(View view) {
        // All three inputs are trimmed, so leading and trailing spaces are ignored in the
        // comparisons and are not saved.
        String originalPwd = activity.editPwdOriginal.getText().toString().trim();
        String currentPwd = activity.editPwdCurrent.getText().toString().trim();
        String submitPwd = activity.editSubmitPwd.getText().toString().trim();
        String savedPwd = activity.readSharedValue("security", "sp_security");
        // Checks run in this order: new password present, confirmation matches, old password
        // matches the stored one. The first check that fails shows its toast.
        if (SecuritySettingActivity.isNotEmpty(activity.editSubmitPwd)) {
            if (submitPwd.equals(currentPwd)) {
                if (DialogHelper.md5(originalPwd).equals(savedPwd)) {
                    try {
                        activity.hostManager.changeSecurityPassword(originalPwd, submitPwd);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(activity, CallPoliceActivity.class);
                    // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP.
                    intent.setFlags(67108864);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
                    activity.finish();
                    activity.showToast("修改安防密码成功！");
                } else {
                    activity.showToast("原密码填写错误!");
                }
            } else {
                activity.showToast("两次原密码填写不一致!");
            }
        } else {
            activity.showToast("请填写新密码!");
        }
    }
}
