/*
 * All stack work runs in order on one HandlerThread executor. Binder calls, account edits, restart
 * broadcasts and route changes each post a task instead of touching the stack on their own thread.
 * onCreate builds the executor before the bridge, the controller and the listeners, because they
 * all post to it. onDestroy removes the listeners, queues stop, and then quits the thread.
 */
package com.lansalin.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;

import com.lansalin.api.MediaState;
import com.lansalin.api.SipProfile;
import com.lansalin.api.SipServiceStub;
import com.lansalin.api.SipState;
import com.lansalin.call.CallManager;
import com.lansalin.service.receiver.RouteChangeReceiver;
import com.lansalin.service.receiver.StickyAwareRouteReceiver;
import com.lansalin.sip.PjSipBridge;
import com.lansalin.utils.Logger;

/**
 * The SIP service (action com.lansalin.service.SipService): runs the SIP stack on its executor,
 * registers the active accounts, places calls for the binder's makeCall and broadcasts
 * com.lansalin.service.CALL_CHANGED (extra call_info) and com.lansalin.service.MEDIA_CHANGED.
 */
public class SipService extends Service {

  public static final String ACTION_CALL_CHANGED = "com.lansalin.service.CALL_CHANGED";
  public static final String ACTION_MEDIA_CHANGED = "com.lansalin.service.MEDIA_CHANGED";
  public static final String ACTION_SIP_REQUEST_RESTART = "com.lansalin.service.ACTION_SIP_REQUEST_RESTART";

  /**
   * PjSipBridge reloads accounts only while this is READY.
   */
  public SipState state = SipState.STOPPED;
  /**
   * Static, so the bridge can be reached without a service reference; onCreate replaces it.
   */
  public static PjSipBridge sipBridge;

  private HandlerThread executorThread;
  private Handler executor;
  private SipController controller;
  private RouteChangeReceiver routeReceiver;
  private final CallManager callManager = new CallManager(this);

  private final BroadcastReceiver restartReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      Logger.debug("SIP SRV", "restart requested");
      controller.restart();
    }
  };

  /**
   * With a null handler, onChange arrives on a binder thread, so the reload is posted to the
   * executor.
   */
  private final ContentObserver accountsObserver = new ContentObserver(null) {
    @Override
    public void onChange(boolean selfChange) {
      executor.post(new SipTask() {
        @Override
        protected void execute() {
          sipBridge.reloadAccounts();
        }
      });
    }
  };

  private final SipServiceStub binder = new SipServiceStub() {
    // Returns before the call is placed; an unregistered account shows up only in the bridge's
    // log.
    public void makeCall(final String callee, final int accountId, Bundle options) throws RemoteException {
      executor.post(new SipTask() {
        @Override
        protected void execute() {
          sipBridge.makeCall(callee, accountId);
        }
      });
    }

    public MediaState getMediaState() throws RemoteException {
      // Runs on the binder thread, not the executor; the bridge copies the state under its own
      // lock.
      return sipBridge.getMediaState();
    }
  };

  public final Handler getExecutor() {
    return executor;
  }

  public final CallManager getCallManager() {
    return callManager;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    executorThread = new HandlerThread("SipService.executor");
    executorThread.start();
    executor = new Handler(executorThread.getLooper());
    sipBridge = new PjSipBridge(this);
    controller = new SipController(this);
    // The static headset receiver gets this service's call manager; onDestroy sets it back to
    // null.
    HeadsetButtonReceiver.setCallManager(callManager);

    // The sticky-aware subclass reports the broadcast replayed at registration as sticky, and
    // handleIntent ignores sticky broadcasts.
    routeReceiver = new StickyAwareRouteReceiver(this);
    registerReceiver(routeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    registerReceiver(restartReceiver, new IntentFilter(ACTION_SIP_REQUEST_RESTART));
    // true also reports changes to child URIs such as accounts/7, so editing a single row triggers
    // a reload too.
    getContentResolver().registerContentObserver(SipProfile.ACCOUNT_URI, true, accountsObserver);
    controller.start(0L);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // START_STICKY asks the system to recreate the service after it has been killed.
    return START_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }

  @Override
  public void onDestroy() {
    getContentResolver().unregisterContentObserver(accountsObserver);
    unregisterReceiver(restartReceiver);
    unregisterReceiver(routeReceiver);
    RouteChangeReceiver.stopWatching(routeReceiver);
    HeadsetButtonReceiver.setCallManager(null);
    controller.stop();
    // quitSafely still runs tasks that are already due, so the stop sequence queued just above
    // completes; delayed tasks are dropped.
    executorThread.quitSafely();
    super.onDestroy();
  }

  /**
   * Called by the route receiver: the network route changed, so the stack re-registers.
   */
  public final void onRouteChanged() {
    // Restarting the whole stack re-registers every account over the new route.
    controller.restart();
  }

  public final void dumpCall(int callId) {
    controller.dumpCall(callId);
  }
}
