/*
 * Ordinals are passed between tasks, so reordering these constants changes what those tasks mean.
 */
package com.lansalin.api;

/**
 * States of the SIP service's stack; StateChangeTask passes them by ordinal.
 */
public enum SipState
{
  STOPPED, STARTING, READY, STOPPING
}
