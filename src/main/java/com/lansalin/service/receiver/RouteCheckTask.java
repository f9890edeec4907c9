/*
 * A TimerTask that compares the current route with the last route stored on its receiver and, when
 * they differ, posts a RouteRefreshTask to the service executor, which then refreshes the route.
 */
package com.lansalin.service.receiver;

import com.lansalin.utils.Logger;

import java.util.TimerTask;

final class RouteCheckTask extends TimerTask {
  final RouteChangeReceiver owner;

  RouteCheckTask(RouteChangeReceiver owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    String currentRoute = RouteChangeReceiver.getCurrentRoute();
    String lastRoute;

    synchronized (owner.lastRoute)
    {
        lastRoute = owner.lastRoute;
    }

    // Compared ignoring case, so two routes that differ only in letter case count as unchanged;
    // getCurrentRoute must not return null.
    if (!currentRoute.equalsIgnoreCase(lastRoute))
    {
      Logger.log("DynamicReceiver", "Route changed");
      owner.service.getExecutor().post(new RouteRefreshTask(this));
    }
  }
}
