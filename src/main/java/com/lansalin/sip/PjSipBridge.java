/*
 * Keeps two maps between provider row ids and stack account ids, rebuilt on each reload, plus the
 * live calls keyed by stack call id. Stack callbacks write registration status back through the
 * provider's status URIs, update CallManager and the shared media state, and broadcast every call
 * and media change. An outgoing call waits under key -1 until the stack reports its real id.
 */
package com.lansalin.sip;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;

import com.lansalin.api.MediaState;
import com.lansalin.api.SipCallSession;
import com.lansalin.api.SipProfile;
import com.lansalin.api.SipState;
import com.lansalin.db.DBProvider;
import com.lansalin.service.SipService;
import com.lansalin.service.impl.SipCallSessionImpl;
import com.lansalin.utils.Logger;

import org.pjsip.pjsua.w;

import java.util.HashMap;
import java.util.Map;

/**
 * Glue between the SIP stack (org.pjsip.pjsua.w) and SipService: registers the accounts of the
 * provider, places calls, keeps the registration state in the provider and broadcasts call and
 * media changes. Runs on the service's executor.
 */
public final class PjSipBridge implements w.Events {

	private final SipService service;
	/**
	 * Maps row id to stack id. It holds -1 while addAccount runs, and keeps -1 for accounts the
	 * stack refused.
	 */
	private final Map<Long, Integer> stackIds = new HashMap<Long, Integer>();
	private final Map<Integer, Long> dbIds = new HashMap<Integer, Long>();
	private final Map<Integer, SipCallSessionImpl> calls = new HashMap<Integer, SipCallSessionImpl>();
	private final MediaState mediaState = new MediaState();
	/**
	 * The row of the account inside addAccount, so a registration callback that fires before dbIds
	 * has the new id still finds its row.
	 */
	private long registeringDbId = -1L;

	public PjSipBridge(SipService service) {
		this.service = service;
	}

	public static String asString(String pjString) {
		return pjString == null ? "" : pjString;
	}

	/**
	 * STARTING starts the stack, READY registers the accounts after the delay, STOPPED marks them
	 * unregistered.
	 */
	public void updateState(SipState state, long delay) {
		Logger.debug("SIP SRV", "state " + state);
		switch (state) {
		case STARTING:
			w.init(this);
			break;
		case READY:
			service.getExecutor().postDelayed(new Runnable() {
				public void run() {
					reloadAccounts();
				}
			}, delay);
			break;
		case STOPPED:
			// Every known account, even one left at -1, is stored as unregistered with code 0.
			for (Long dbId : stackIds.keySet().toArray(new Long[0])) {
				setStatus(dbId, false, 0, null);
			}
			stackIds.clear();
			dbIds.clear();
			break;
		default:
			break;
		}
	}

	/**
	 * Registers the active accounts again and drops the others.
	 */
	public void reloadAccounts() {
		if (service.state != SipState.READY) {
			return;
		}
		// All stack accounts are removed first, so each reload re-adds everything from scratch:
		// editing one row re-registers every active account.
		for (Integer accId : dbIds.keySet()) {
			w.removeAccount(accId);
		}
		stackIds.clear();
		dbIds.clear();
		Cursor c = service.getContentResolver().query(SipProfile.ACCOUNT_URI, DBProvider.ACCOUNT_FULL_PROJECTION, null, null, null);
		if (c == null) {
			return;
		}
		try {
			while (c.moveToNext()) {
				SipProfile profile = new SipProfile(c);
				// Inactive rows are never added; one still flagged as registered is stored as
				// unregistered.
				if (!profile.active) {
					if (profile.registered) {
						setStatus(profile.id, false, 0, null);
					}
					continue;
				}
				stackIds.put(profile.id, -1);
				registeringDbId = profile.id;
				int accId = w.addAccount(profile.accId, profile.regUri, profile.username, profile.data);
				registeringDbId = -1L;
				// A negative id means the stack refused the account. Its -1 entry stays, so
				// makeCall reports the account as not registered.
				if (accId >= 0) {
					stackIds.put(profile.id, accId);
					dbIds.put(accId, profile.id);
				}
			}
		} finally {
			c.close();
		}
	}

	/**
	 * Calls the home host from the account of that provider id.
	 */
	public void makeCall(String callee, int accountDbId) {
		Integer accId = stackIds.get((long) accountDbId);
		if (accId == null || accId < 0) {
			Logger.log("SIP SRV", "account " + accountDbId + " is not registered");
			return;
		}
		// Example: "100@host" becomes "sip:100@host"; a callee that already starts with sip: is
		// kept as it is.
		String uri = callee.startsWith("sip:") ? callee : "sip:" + callee;
		SipCallSessionImpl call = new SipCallSessionImpl();
		call.setAccId(accountDbId);
		call.setRemoteNumber(uri);
		synchronized (calls) {
			calls.put(-1, call);
		}
		w.makeCall(accId, uri);
	}

	public MediaState getMediaState() {
		synchronized (mediaState) {
			// The copy is built under the lock, so callers never see a half-updated state or any
			// later changes.
			MediaState copy = new MediaState();
			copy.status = mediaState.status;
			copy.active = mediaState.active;
			copy.muted = mediaState.muted;
			copy.onHold = mediaState.onHold;
			copy.speakerOn = mediaState.speakerOn;
			copy.micOn = mediaState.micOn;
			copy.video = mediaState.video;
			return copy;
		}
	}

	public void onRegState(int accId, int code, String reason) {
		Long dbId = dbIds.get(accId);
		if (dbId == null && registeringDbId >= 0) {
			dbId = registeringDbId;
		}
		if (dbId != null) {
			// Only code 200 counts as registered: a 403 stores registered 0, code 403 and its
			// reason.
			setStatus(dbId, code == 200, code, reason);
		}
	}

	public void onCallState(int callId, int state) {
		SipCallSessionImpl call;
		synchronized (calls) {
			call = calls.get(callId);
			// An unknown id takes the call parked under -1, or a new session if there is none, and
			// the call is stored under its real id.
			if (call == null) {
				call = calls.remove(-1);
				if (call == null) {
					call = new SipCallSessionImpl();
				}
				call.setCallId(callId);
				calls.put(callId, call);
			}
			// State 6 drops the call from the map, but this last update is still applied and
			// broadcast.
			if (state == 6) {
				calls.remove(callId);
			}
		}
		call.setState(state);
		// State 5 stamps the connect time, makes this call CallManager's active one and queues a
		// dump of it.
		if (state == 5) {
			call.setConnectTime(System.currentTimeMillis());
			service.getCallManager().setActiveCall(callId);
			service.dumpCall(callId);
		} else if (state == 6) {
			// State 6 also clears the active call and resets the media state.
			service.getCallManager().clearActiveCall(callId);
			synchronized (mediaState) {
				mediaState.status = 0;
				mediaState.active = false;
			}
		}
		Intent intent = new Intent(SipService.ACTION_CALL_CHANGED);
		intent.putExtra("call_info", new SipCallSession(call));
		service.sendBroadcast(intent);
	}

	public void onCallMediaState(int callId, int mediaStatus) {
		synchronized (mediaState) {
			mediaState.status = mediaStatus;
			mediaState.active = mediaStatus == 1;
		}
		service.sendBroadcast(new Intent(SipService.ACTION_MEDIA_CHANGED));
	}

	private void setStatus(long dbId, boolean registered, int code, String text) {
		ContentValues values = new ContentValues();
		values.put("registered", registered ? 1 : 0);
		values.put("status_code", code);
		values.put("status_text", text);
		// Written through account_status/<id>, which notifies only the status URI, so this never
		// triggers an account reload.
		service.getContentResolver().update(ContentUris.withAppendedId(SipProfile.ACCOUNT_STATUS_URI, dbId), values, null, null);
	}
}
