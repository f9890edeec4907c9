/*
 * Runnable that polls a HostManager: while its running flag stays true it sends a heartbeat,
 * sleeps, then checks online status.
 */
package com.lansalin.entity;

public final class PollingTask implements Runnable {
    final HostManager service;

    public PollingTask(final HostManager hostManager) {
        this.service = hostManager;
    }

    public final void run() {
        // a failed round is logged and polling goes on
        while (true) {
            try {
                while (this.service.running) {
                    this.service.sendHeartbeat();
                    // 30000 ms, so one heartbeat and one online check every 30 seconds.
                    Thread.sleep(30000L);
                    this.service.checkOnline();
                }
                // Reached only after running is found false at the loop check.
                return;
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }
}
