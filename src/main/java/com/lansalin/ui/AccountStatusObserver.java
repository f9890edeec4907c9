/*
 * Logs each content change, with its self-change flag, under the tag "LoginActivityAuto" and asks
 * the owning activity to refresh its account view. Callbacks are delivered on the Handler passed
 * to the constructor.
 */
package com.lansalin.ui;

import android.database.ContentObserver;
import android.os.Handler;
import android.util.Log;

final class AccountStatusObserver extends ContentObserver {
    final LoginActivityAuto activity;

    public AccountStatusObserver(LoginActivityAuto loginactivityauto, Handler handler)
    {
        super(handler);
        activity = loginactivityauto;
    }

    public final void onChange(boolean flag)
    {
        Log.d("LoginActivityAuto", (new StringBuilder("Accounts status.onChange( ")).append(flag).append(")").toString());
        // Because the handler was given to super, this runs on that handler's thread, not on the
        // thread that sent the change notification.
        activity.refreshAccountView();
    }
}
