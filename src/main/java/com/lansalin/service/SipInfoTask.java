/*
 * A ResultTask that, for the call id it was built with, fetches text from w.a, converts it with
 * PjSipBridge.asString, logs it under the SIP SRV tag and returns the same string as its result.
 */
package com.lansalin.service;

import com.lansalin.sip.PjSipBridge;
import com.lansalin.utils.Logger;

import org.pjsip.pjsua.w;

final class SipInfoTask extends ResultTask {
  final SipController owner;
  private final int callId;

  SipInfoTask(SipController owner, SipService service, int callId) {
    super(service);
    this.owner = owner;
    this.callId = callId;
  }

  @Override
  protected final Object compute() {
    String dump = PjSipBridge.asString(w.a(callId, w.c_3, " "));
    Logger.log("SIP SRV", dump);
    return dump;
  }
}
