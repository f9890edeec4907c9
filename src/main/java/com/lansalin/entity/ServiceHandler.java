/*
 * Handler that passes message code 12 on to the HostManager listener's onFinish, on the handler's
 * thread, and ignores every other code.
 */
package com.lansalin.entity;

import android.os.Handler;
import android.os.Message;

final class ServiceHandler extends Handler {
	 final HostManager service;

	    ServiceHandler(final HostManager hostManager) {
	        this.service = hostManager;
	    }

	    public final void handleMessage(final Message message) {
	        switch (message.what) {
	            default:
	                return;
	            case 12:
	                // listener must be set before a 12 arrives, or this call throws
	                // NullPointerException.
	                this.service.listener.onFinish();
	                return;
	        }
	    }

}
