/*
 * A SipTask posted by RouteCheckTask that calls RouteChangeReceiver.refreshRoute on the receiver
 * owning that check task.
 */
package com.lansalin.service.receiver;

import com.lansalin.service.SipTask;

final class RouteRefreshTask extends SipTask {
  final RouteCheckTask owner;

  RouteRefreshTask(RouteCheckTask owner) {
    this.owner = owner;
  }

  @Override
  public final void execute() {
    RouteChangeReceiver.refreshRoute(owner.owner);
  }
}
