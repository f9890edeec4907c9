/*
 * Posts each lifecycle as three tasks on the single-thread executor, so the state change, the
 * stack work and the final state run one after another in posting order.
 */
package com.lansalin.service;

import com.lansalin.api.SipState;

/**
 * Queues the stack's tasks on the service's executor: start, stop, restart and the call dump.
 */
final class SipController {
  final SipService sipService;

  SipController(SipService sipService) {
    this.sipService = sipService;
  }

  final void start(long delay) {
    sipService.getExecutor().post(new StateChangeTask(this, SipState.STARTING.ordinal(), "starting", 0L));
    sipService.getExecutor().post(new PjsuaConfigTask(this));
    // The READY task carries the delay: 0 when called from onCreate and 500 ms on restart.
    sipService.getExecutor().post(new StateChangeTask(this, SipState.READY.ordinal(), "ready", delay));
  }

  final void stop() {
    sipService.getExecutor().post(new StateChangeTask(this, SipState.STOPPING.ordinal(), "stopping", 0L));
    sipService.getExecutor().post(new PjsuaDestroyTask(this));
    sipService.getExecutor().post(new StateChangeTask(this, SipState.STOPPED.ordinal(), "stopped", 0L));
  }

  final void restart() {
    stop();
    // stop's tasks are queued ahead of start's, so the stack is torn down before it starts again.
    start(500L);
  }

  /**
   * Logs the stack's dump of the call (run on the executor, so not from the executor's thread).
   */
  final void dumpCall(int callId) {
    sipService.getExecutor().post(new SipInfoTask(this, sipService, callId));
  }
}
