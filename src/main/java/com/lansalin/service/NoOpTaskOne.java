/*
 * A SipTask that keeps its SipController and whose execute step does nothing.
 */
package com.lansalin.service;

final class NoOpTaskOne extends SipTask {
  final SipController owner;

  NoOpTaskOne(SipController owner) {
    this.owner = owner;
  }

  @Override
  protected final void execute() {}
}
