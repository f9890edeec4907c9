/*
 * Opens the preferences loader screen from the auto login activity, asking for preference type 20
 * and waiting for a result under request code 1.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

import com.lansalin.ui.prefs.cupcake.PrefsLoaderActivity;

final class OpenPrefsListener implements View.OnClickListener{

    final LoginActivityAuto ownerActivity;

    OpenPrefsListener(LoginActivityAuto autolinActivity){
        ownerActivity=autolinActivity;
    }

    public void onClick(View v) {
        Intent it = new Intent(ownerActivity, PrefsLoaderActivity.class);
        it.putExtra("preference_type", 20);
        ownerActivity.startActivityForResult(it, 1);
    }
}
