/*
 * Adds setters to SipCallSession for status, connect time, call id, state, account id and remote
 * number, plus a reset of the per-call fields.
 */
package com.lansalin.service.impl;

import com.lansalin.api.SipCallSession;

public class SipCallSessionImpl
  extends SipCallSession
{
  public final void setCallStatus(int status)
  {
    callStatus = status;
  }
  
  public final void setConnectTime(long time)
  {
    connectTime = time;
  }

  public final void setCallId(int id)
  {
    callId = id;
  }

  public final void setState(int newState)
  {
    state = newState;
  }

  public final void setAccId(int id)
  {
    accId = id;
  }

  public final void setRemoteNumber(String number)
  {
    remoteNumber = number;
  }
  
  /**
   * reset leaves callId, accId, state and remoteNumber as they were; only the flags, status,
   * connect time and remote display return to their defaults.
   */
  public final void reset()
  {
    incoming = false;
    callStatus = 0;
    muted = false;
    held = false;
    connectTime = 0L;
    remoteDisplay = "";
    recording = false;
    ringing = false;
    ended = false;
    encrypted = false;
  }
}
