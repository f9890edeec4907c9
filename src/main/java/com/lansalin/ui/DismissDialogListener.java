/*
 * Dialog button handler that only dismisses its own dialog; onClick does not use the stored
 * activity.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener{

    final LoginActivity ownerActivity;

    DismissDialogListener(LoginActivity loginActivity){
        ownerActivity=loginActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        // 关闭对话框
        dialog.dismiss();
    }
}
