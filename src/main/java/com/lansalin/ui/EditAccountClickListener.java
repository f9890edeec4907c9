/*
 * Shows a toast, then opens the basic account wizard, passing the current account id when one is
 * set.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

import com.lansalin.wizards.BasePrefsWizard;

final class EditAccountClickListener implements View.OnClickListener{

    final LoginActivityAuto ownerActivity;

    EditAccountClickListener(LoginActivityAuto autolinActivity){
        ownerActivity=autolinActivity;
    }

    public void onClick(View v) {
        ownerActivity.showToast("帐号编辑被点击");
        Intent i = new Intent();
        i.setClass(ownerActivity, BasePrefsWizard.class);
        // An id of -1 leaves out the id extra, so the wizard starts without one.
        if (ownerActivity.accountState.accountId != -1L) {
            i.putExtra("id", ownerActivity.accountState.accountId);
        }
        i.putExtra("wizard", "BASIC");
        ownerActivity.startActivity(i);
    }
}
