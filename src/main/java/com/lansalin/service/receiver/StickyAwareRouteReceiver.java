/*
 * Reports the broadcast that Android replays at registration as sticky, using
 * isInitialStickyBroadcast, so it is not taken as a route change.
 */
package com.lansalin.service.receiver;

import android.content.Intent;

import com.lansalin.service.SipService;

public class StickyAwareRouteReceiver
  extends RouteChangeReceiver
{
  public StickyAwareRouteReceiver(SipService service)
  {
    super(service);
  }
  
  @Override
  public final boolean isSticky(Intent intent)
  {
    return isInitialStickyBroadcast();
  }
}
