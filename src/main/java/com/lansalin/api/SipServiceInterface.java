/*
 * Declares the two calls the SIP service exposes and a Stub base for its binder. asInterface
 * resolves the binder only through queryLocalInterface, so it returns the service object itself
 * within the same process and null for a binder from another process.
 */
package com.lansalin.api;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of com.lansalin.service.SipService (the service runs in the app's process).
 */
public interface SipServiceInterface extends IInterface
{
  void makeCall(String callee, int accountId, Bundle options) throws RemoteException;

  MediaState getMediaState() throws RemoteException;

  public static abstract class Stub extends Binder implements SipServiceInterface
  {
    private static final String DESCRIPTOR = "com.lansalin.api.SipServiceInterface";

    public Stub()
    {
      attachInterface(this, DESCRIPTOR);
    }

    public static SipServiceInterface asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      return (SipServiceInterface) binder.queryLocalInterface(DESCRIPTOR);
    }

    public IBinder asBinder()
    {
      return this;
    }
  }
}
