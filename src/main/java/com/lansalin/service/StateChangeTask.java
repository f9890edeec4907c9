/*
 * A SipTask that sets the service's state to the SipState at a stored index, then hands that state
 * and a stored delay to the shared sipBridge.
 */
package com.lansalin.service;

import com.lansalin.api.SipState;

final class StateChangeTask extends SipTask {
  final SipController owner;
  private final int stateIndex;
  private final String label;
  private final long delay;

  StateChangeTask(SipController owner, int stateIndex, String label, long delay) {
    this.owner = owner;
    this.stateIndex = stateIndex;
    this.label = label;
    this.delay = delay;
  }

  @Override
  protected final void execute() {
    // stateIndex must lie within SipState.values(), or this lookup throws
    // ArrayIndexOutOfBoundsException before any state changes.
    owner.sipService.state = SipState.values()[stateIndex];
    SipService.sipBridge.updateState(owner.sipService.state, delay);
  }
}
