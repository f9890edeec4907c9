/*
 * A SipTask that keeps its SipController and whose execute step makes a single call to w.d with no
 * arguments.
 */
package com.lansalin.service;

import org.pjsip.pjsua.w;

final class PjsuaDestroyTask extends SipTask {
  final SipController owner;

  PjsuaDestroyTask(SipController owner) {
    this.owner = owner;
  }

  @Override
  protected final void execute() {
    w.d();
  }
}
