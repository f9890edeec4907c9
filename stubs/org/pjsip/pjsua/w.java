/*
 * Keeps accounts and calls in static maps under the class lock; init must come first, since
 * addAccount and makeCall return -1 without a callback, and d clears everything and reports state
 * 6 for each open call.
 */
package org.pjsip.pjsua;

import java.util.HashMap;
import java.util.Map;

/**
 * STAND-IN for the pjsua native SIP stack (the app calls it through its obfuscated wrapper class
 * "w"; the real one is a native library no registry serves) and, at the far end of every call,
 * for the home host's intercom (a device). Plain and in memory: an account registers at once, a
 * call to the home host is answered at once with its audio up, and the host is then reached
 * through 127.0.0.1:3389 (where a run or test starts the stand-in gateway). Only what the app
 * calls: c(int,int) sound devices, d() destroy, a(int,int,String) call dump, c_3 (true), and the
 * stack calls of com.lansalin.sip.PjSipBridge.
 */
public final class w {

	/** pj_bool true */
	public static final int c_3 = 1;

	/** What the stack reports back (pjsua's callback). */
	public interface Events {
		void onRegState(int accId, int code, String reason);

		void onCallState(int callId, int state);

		void onCallMediaState(int callId, int mediaStatus);
	}

	private static Events events;
	private static final Map<Integer, String> accounts = new HashMap<Integer, String>();
	private static final Map<Integer, String> calls = new HashMap<Integer, String>();
	private static int nextAccId;
	private static int nextCallId;

	public static synchronized int init(Events callback) {
		events = callback;
		return 0;
	}

	/** Chooses capture and playback devices: the intercom needs none here. */
	public static synchronized int c(int captureDev, int playbackDev) {
		return events == null ? -1 : 0;
	}

	/** Destroys the stack: calls end, accounts go. */
	public static int d() {
		Events cb;
		Integer[] ended;
		synchronized (w.class) {
			cb = events;
			ended = calls.keySet().toArray(new Integer[0]);
			calls.clear();
			accounts.clear();
			events = null;
		}
		if (cb != null) {
			for (Integer callId : ended) {
				cb.onCallState(callId, 6);
			}
		}
		return 0;
	}

	/** Call dump. */
	public static synchronized String a(int callId, int withMedia, String indent) {
		String uri = calls.get(callId);
		if (uri == null) {
			return "Call " + callId + " not found";
		}
		return "Call " + callId + " to " + uri + " CONFIRMED" + (withMedia == c_3 ? "\n" + indent + "audio ACTIVE 127.0.0.1" : "");
	}

	/** Adds an account; the registrar accepts it (200) when it names a user. */
	public static int addAccount(String id, String registrar, String user, String password) {
		Events cb;
		int accId;
		synchronized (w.class) {
			if (events == null) {
				return -1;
			}
			cb = events;
			accId = nextAccId++;
			accounts.put(accId, id);
		}
		// Any non-empty user gets 200 here, and the registrar, password and id are ignored.
		boolean ok = user != null && user.length() > 0;
		cb.onRegState(accId, ok ? 200 : 403, ok ? "OK" : "Forbidden");
		return accId;
	}

	public static synchronized int removeAccount(int accId) {
		return accounts.remove(accId) == null ? -1 : 0;
	}

	/** Places a call; the home host's intercom answers at once and the audio comes up. */
	public static int makeCall(int accId, String uri) {
		Events cb;
		int callId;
		synchronized (w.class) {
			if (events == null || !accounts.containsKey(accId)) {
				return -1;
			}
			cb = events;
			callId = nextCallId++;
			calls.put(callId, uri);
		}
		// These callbacks run on the caller's thread before makeCall returns, so they carry an id
		// the caller does not hold yet; pjsua reports call states later, from its own threads.
		cb.onCallState(callId, 1);
		cb.onCallState(callId, 4);
		cb.onCallState(callId, 5);
		cb.onCallMediaState(callId, 1);
		return callId;
	}
}
