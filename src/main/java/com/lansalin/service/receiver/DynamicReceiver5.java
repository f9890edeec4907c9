package com.lansalin.service.receiver;

import android.content.Intent;

import com.lansalin.service.SipService;

public class DynamicReceiver5
  extends DynamicReceiver4
{
  public DynamicReceiver5(SipService service)
  {
    super(service);
  }
  
  @Override
  public final boolean isSticky(Intent intent)
  {
    return isInitialStickyBroadcast();
  }
}
