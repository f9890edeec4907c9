/*
 * Handles a click on the account view by showing a toast, then passing the owning activity's
 * account state to its updateAccountActive method.
 */
package com.lansalin.ui;

import android.view.View;

final class AccountClickListener implements View.OnClickListener{

    final LoginActivityAuto ownerActivity;

    AccountClickListener(LoginActivityAuto autolinActivity){
        ownerActivity=autolinActivity;
    }

    public void onClick(View v) {
        ownerActivity.showToast("帐号被点击");
        ownerActivity.updateAccountActive(ownerActivity.accountState);
    }
}
