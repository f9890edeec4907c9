/*
 * Turns connectivity broadcasts into SIP restarts. onReceive posts to the service's executor.
 * handleIntent drops sticky intents and intents with other actions, and schedules a check 300 ms
 * later on a daemon timer. refreshRoute records the current route and asks the service to restart.
 * A route is the active network type followed by every address of the interfaces that are up and
 * not loopback.
 */
package com.lansalin.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lansalin.service.SipService;
import com.lansalin.utils.Logger;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Timer;

/**
 * Watches connectivity for the SIP service: when the network route (active network and local
 * addresses) changes, the service re-registers on the executor.
 */
public class RouteChangeReceiver extends BroadcastReceiver {

  /**
   * Static, so all receivers share the latest service's application context; getCurrentRoute needs
   * a constructor to have set it first.
   */
  private static Context appContext;

  public final SipService service;
  String lastRoute;
  /**
   * Runs on a daemon thread, so it never keeps the process alive.
   */
  private final Timer timer = new Timer("RouteCheck", true);

  public RouteChangeReceiver(SipService service) {
    this.service = service;
    appContext = service.getApplicationContext();
    lastRoute = getCurrentRoute();
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    service.getExecutor().post(new ReceiverDispatchTask(this, context, intent));
  }

  /**
   * The replay of the last connectivity broadcast on registration is not a change.
   */
  public boolean isSticky(Intent intent) {
    return false;
  }

  static void handleIntent(RouteChangeReceiver receiver, Context context, Intent intent, boolean sticky) {
    if (sticky || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
      return;
    }
    Logger.debug("DynamicReceiver", "Connectivity changed");
    // Each broadcast schedules its own check, so three quick broadcasts give three checks.
    receiver.timer.schedule(new RouteCheckTask(receiver), 300L);
  }

  static String getCurrentRoute() {
    StringBuilder route = new StringBuilder();
    ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo ni = cm.getActiveNetworkInfo();
    if (ni == null || !ni.isConnected()) {
      return "";
    }
    route.append(ni.getType());
    try {
      for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
        if (nif.isUp() && !nif.isLoopback()) {
          for (InetAddress address : Collections.list(nif.getInetAddresses())) {
            route.append(' ').append(address.getHostAddress());
          }
        }
      }
    } catch (Exception e) {
      Logger.debug("DynamicReceiver", "no interface list: " + e);
    }
    return route.toString();
  }

  static void refreshRoute(RouteChangeReceiver receiver) {
    String route = getCurrentRoute();
    synchronized (receiver.lastRoute) {
      receiver.lastRoute = route;
    }
    receiver.service.onRouteChanged();
  }

  public static void stopWatching(RouteChangeReceiver receiver) {
    // Cancels any pending checks; a cancelled Timer accepts no new tasks.
    receiver.timer.cancel();
  }
}
