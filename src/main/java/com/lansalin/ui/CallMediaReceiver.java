/*
 * Receives broadcasts from the SIP service and forwards them to the owning activity. A
 * call-changed action hands the call_info parcel to the activity's static onCallChanged. A
 * media-changed action logs the service's media status and posts a LoginTask to the UI thread.
 * Both paths do nothing while the activity has no service binding, and both run under the
 * activity's lock2. Any other action is ignored.
 */
package com.lansalin.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

import com.lansalin.api.SipCallSession;

final class CallMediaReceiver extends BroadcastReceiver{

    final LoginActivityAuto activity;

    CallMediaReceiver(LoginActivityAuto autolinActivity){
        activity=autolinActivity;
    }

    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("com.lansalin.service.CALL_CHANGED")) {
            if (activity.sipService != null) {
                synchronized (activity.lock2) {
                    SipCallSession info = intent.getParcelableExtra("call_info");
                    Log.e("LoginActivityAuto","retrieve calls");
                    LoginActivityAuto.onCallChanged(activity, info);
                }
            }
        } else if (action.equals("com.lansalin.service.MEDIA_CHANGED")) {
            if (activity.sipService != null) {
                try {
                    // getMediaState is a remote call; if it throws RemoteException, the error is
                    // logged and no LoginTask is posted.
                    Log.d("LoginActivityAuto", "Media update ...." + activity.sipService.getMediaState().status);
                    synchronized (activity.lock2) {
                        activity.runOnUiThread(new LoginTask(activity));
                       
                    }
                } catch (RemoteException e) {
                    Log.e("LoginActivityAuto", "Can't get the media state ", e);
                }
            }
        }
    }
}
