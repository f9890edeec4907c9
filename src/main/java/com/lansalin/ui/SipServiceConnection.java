/*
 * Keeps the auto login activity's sipService field in step with the binding. It is set to the
 * interface built from the binder on connect and set to null on disconnect, which makes
 * CallMediaReceiver ignore broadcasts.
 */
package com.lansalin.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.lansalin.api.SipServiceStub;

final class SipServiceConnection implements ServiceConnection{

    final LoginActivityAuto ownerActivity;

    SipServiceConnection(LoginActivityAuto autolinActivity){
        ownerActivity=autolinActivity;
    }

    public void onServiceConnected(ComponentName name, IBinder binder) {
        ownerActivity.sipService = SipServiceStub.asInterface(binder);
    }

    public void onServiceDisconnected(ComponentName name) {
        ownerActivity.sipService = null;

    }
}
