/*
 * Base class for executor work. run is final, so every task's work goes through execute.
 */
package com.lansalin.service;

/**
 * One unit of work for the SIP service's executor: run() calls execute().
 */
public abstract class SipTask implements Runnable {

  public SipTask() {
  }

  protected abstract void execute();

  public final void run() {
    execute();
  }
}
