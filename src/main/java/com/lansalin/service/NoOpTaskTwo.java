/*
 * A SipTask that keeps its SipController and whose execute step does nothing.
 */
package com.lansalin.service;

final class NoOpTaskTwo extends SipTask {
  final SipController owner;

  NoOpTaskTwo(SipController owner) {
    this.owner = owner;
  }

  @Override
  protected final void execute() {}
}
