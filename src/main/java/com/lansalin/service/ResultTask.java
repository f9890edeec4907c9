/*
 * compute runs on the executor, and its value is published under the task's own lock. getResult
 * waits on that lock until the value arrives or the timeout passes.
 */
package com.lansalin.service;

/**
 * A task that hands back a result; getResult waits until it has run on the executor.
 */
abstract class ResultTask extends SipTask {
  final SipService service;
  private Object result;
  private boolean done;

  ResultTask(SipService service) {
    this.service = service;
  }

  protected abstract Object compute();

  @Override
  protected final void execute() {
    Object value = compute();
    synchronized (this) {
      result = value;
      done = true;
      notifyAll();
    }
  }

  final synchronized Object getResult(long timeout) throws InterruptedException {
    long end = System.currentTimeMillis() + timeout;
    // Loops to absorb spurious wakeups. On timeout it returns null, the same as a null result.
    while (!done && System.currentTimeMillis() < end) {
      // Waits at least 1 ms, since wait(0) would block with no limit.
      wait(Math.max(1L, end - System.currentTimeMillis()));
    }
    return result;
  }
}
