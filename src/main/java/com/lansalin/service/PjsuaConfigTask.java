/*
 * A SipTask that keeps its SipController and whose execute step calls w.c with two zero arguments.
 */
package com.lansalin.service;

import org.pjsip.pjsua.w;

final class PjsuaConfigTask extends SipTask {
  final SipController owner;

  PjsuaConfigTask(SipController owner) {
    this.owner = owner;
  }

  @Override
  protected final void execute() {
    w.c(0, 0);
  }
}
