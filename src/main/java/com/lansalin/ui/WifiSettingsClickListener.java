/*
 * Dialog button handler that opens the system Wi-Fi settings screen through the login activity,
 * whichever button was pressed.
 */
package com.lansalin.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class WifiSettingsClickListener implements DialogInterface.OnClickListener{

    final LoginActivity ownerActivity;

    WifiSettingsClickListener(LoginActivity loginActivity){
        ownerActivity=loginActivity;
    }

    public void onClick(DialogInterface dialog, int which) {
        // 打开系统WIFI设置
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        ownerActivity.startActivity(intent);

    }
}
