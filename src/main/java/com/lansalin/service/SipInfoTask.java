package com.lansalin.service;

import com.lansalin.sip.PjSipBridge;
import com.lansalin.utils.Logger;

import org.pjsip.pjsua.w;

final class SipInfoTask extends ResultTask {
  final SipController owner;
  private final int infoType;

  SipInfoTask(SipController owner, SipService service, int infoType) {
    super(service);
    this.owner = owner;
    this.infoType = infoType;
  }

  @Override
  protected final Object compute() {
    // The same string is logged under the "SIP SRV" tag and returned as the task result.
    String str = PjSipBridge.asString(w.a(infoType, w.c_3, " "));
    Logger.log("SIP SRV", str);
    return str;
  }
}
