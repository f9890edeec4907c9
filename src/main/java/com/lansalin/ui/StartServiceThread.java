/*
 * Runs off the main thread: it starts the SIP service with LoginActivityAuto named as the outgoing
 * activity, binds to the service, then lets the activity launch its wizard if needed.
 */
package com.lansalin.ui;

import android.content.ComponentName;
import android.content.Intent;

// 启动SIP服务的线程
final class StartServiceThread extends Thread{

  final LoginActivityAuto activity;

  StartServiceThread(LoginActivityAuto autolinActivity,String str){
      super(str);
      activity=autolinActivity;
  }

    public void run() {
        Intent it = new Intent("com.lansalin.service.SipService");
        // From Android 5 on a service intent must name its package.
        it.setPackage(activity.getPackageName());
        it.putExtra("outgoing_activity", new ComponentName(activity, LoginActivityAuto.class));
        activity.startService(it);// 调用服务
        // Because the service was started first, it keeps running even after this binding goes
        // away.
        activity.bindSipService();
        LoginActivityAuto.launchWizardIfNeeded(activity);
    }

}
