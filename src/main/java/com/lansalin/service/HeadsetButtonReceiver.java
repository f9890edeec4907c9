/*
 * Receiver for media button broadcasts. While SipService has supplied a CallManager, it consumes a
 * headset hook key press if that manager reports headset handling enabled. Aborting stops an
 * ordered broadcast from reaching receivers of lower priority, so the press goes no further than
 * this app.
 */
package com.lansalin.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.lansalin.call.CallManager;
import com.lansalin.utils.Logger;

public class HeadsetButtonReceiver extends BroadcastReceiver {

    /**
     * Static; while it is null (no SipService running), onReceive returns right after logging.
     */
    private static CallManager callManager = null;

    /**
     * SipService sets its CallManager while it runs and null when it stops.
     */
    public static void setCallManager(CallManager manager) {
        callManager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("HeadsetButtonReceiver", "onReceive");

        if (callManager == null) {
            return;
        }

        if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (event != null) {
                Logger.debug("HeadsetButtonReceiver", "Key : " + event.getKeyCode());
                // Only the press-down event is acted on, so the matching key-up never aborts the
                // broadcast.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (event.getKeyCode()) {
                        case KeyEvent.KEYCODE_HEADSETHOOK:
                            // With headset handling off, the broadcast is left alone and other
                            // receivers still get the hook press.
                            if (callManager.isHeadsetEnabled()) {
                                abortBroadcast();
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }

    }

}
