/*
 * Broadcast receiver with two paths. On a connectivity change or boot completion, it starts
 * SipService when auto-start is on and has_been_quit is false. On com.lansalin.accounts.activate,
 * it checks the caller's permission, reads an account id and writes that account's active flag
 * (default true). It then starts SipService if a row changed and auto-start is on.
 */
package com.lansalin.service;

import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.lansalin.api.SipProfile;
import com.lansalin.utils.Logger;
import com.lansalin.utils.PreferenceStore;

public class DeviceStateReceiver extends BroadcastReceiver {

    public void onReceive(Context context, Intent intent) {

        PreferenceStore prefs = new PreferenceStore(context);

        String action = intent.getAction();
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)
                || action.equals(Intent.ACTION_BOOT_COMPLETED)) {

            // Start the service unless the user has quit the application
            if (prefs.isAutoStart() && !prefs.getBoolean("has_been_quit")) {
                Logger.debug("Device State", "Try to start service if not already started");
                context.startService(new Intent(context, SipService.class));
            } 

        } else if (action.equals("com.lansalin.accounts.activate")) {
            // Throws SecurityException, ending onReceive before any update, when neither the
            // sender nor this app holds the permission.
            context.enforceCallingOrSelfPermission("android.permission.CONFIGURE_SIP", null);

            // getLongExtra returns the -1 default when the extra is missing or is not a long, so
            // an int extra of 5 gives -1 here, and the int read below then yields 5.
            long accountId = intent.getLongExtra("id", -1L);
            
            if(accountId == -1L){
                // the id may also come as an int extra
                int accountIdInt = intent.getIntExtra("id", -1);
                if(accountIdInt != -1) {
                    accountId = accountIdInt;
                }
            }

            if (accountId != -1L) {
                boolean active = intent.getBooleanExtra("active", true);
                ContentValues cv = new ContentValues();
                cv.put("active", active);
                // withAppendedId turns id 5 into the base URI followed by /5; update returns the
                // changed row count, so an unknown id gives 0 and the service is not started.
                if (context.getContentResolver().update(ContentUris.withAppendedId(SipProfile.ACCOUNT_ID_URI_BASE, accountId), cv, null,
                        null) > 0) {

                    if (prefs.isAutoStart()) {
                        context.startService(new Intent(context, SipService.class));
                    }
                }
            }
        }

    }

}
