/*
 * Helpers for remote-login tests that run the SIP side of the app. They share static state:
 * service, gateway and updates, set by serviceForBind and startHost and cleared by shutdown.
 * remoteLogin shows the order the steps need: start the host, store an account, map the bind,
 * start the app up to the remote-login screen, create the service, wait for registration, then
 * fill in and submit the form. Because the statics outlive a test, each test must call shutdown.
 */
package com.lansalin.sip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.api.SipProfile;
import com.lansalin.service.SipService;
import com.lansalin.stubs.HomeGateway;
import com.lansalin.stubs.UpdateServer;
import com.lansalin.support.AppDriver;
import com.lansalin.ui.LoginActivityAuto;
import com.lansalin.utils.PreferenceStore;

import java.io.IOException;
import java.net.DatagramSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The remote-login side of the app under Robolectric: SIP service, stand-ins, screens. */
final class SipDriver {
	/**
	 * The bind mapping uses this action with the app's package set, so the app's bind intent must
	 * take that same form to receive the binder.
	 */
	static final String SIP_ACTION = "com.lansalin.service.SipService";
	/**
	 * Set by serviceForBind; destroyed and set to null by shutdown.
	 */
	static ServiceController<SipService> service;
	static HomeGateway gateway;
	static UpdateServer updates;

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Plays the system's part for the service the app starts and binds by its action (Robolectric only records
	 * those calls): the service instance whose binder a bind gets; create() it once the app has started it.
	 */
	static ServiceController<SipService> serviceForBind() {
		service = Robolectric.buildService(SipService.class);
		// The binder comes from onBind(null) on the instance before create() has run.
		shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(new Intent(SIP_ACTION).setPackage(app().getPackageName()),
				new ComponentName(app(), SipService.class), service.get().onBind(null));
		return service;
	}

	/** The home host as the SIP call reaches it: stand-in gateway on 127.0.0.1:3389, update service, no LAN gateway found. */
	static void startHost(int offeredVersion) throws IOException {
		// The gateway listens on port 3389, where the SIP call reaches the home host.
		gateway = new HomeGateway().start(3389, 0);
		updates = new UpdateServer().start(0);
		updates.set("ver", String.valueOf(offeredVersion));
		// update_url points the app at this update server, which offers version offeredVersion.
		app().getSharedPreferences("endpoints", Context.MODE_PRIVATE).edit().putString("update_url", updates.url()).commit();
		// Binds a free UDP port and closes it at once, so discovery is sent to a port with nobody
		// listening and finds no LAN gateway.
		try (DatagramSocket nobody = new DatagramSocket(0)) {
			AppDriver.pointDiscoveryAt(nobody.getLocalPort());
		}
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
				true, NetworkInfo.State.CONNECTED);
		// Reports a connected Wi-Fi network, both by type and as the active network.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(cm).setActiveNetworkInfo(wifi);
	}

	static void shutdown() {
		// Each part is null-checked, so shutdown also works after a partial start. The gateway is
		// handed on as it is.
		if (service != null) {
			service.destroy();
			service = null;
		}
		if (updates != null) {
			updates.stop();
			updates = null;
		}
		AppDriver.shutdown(gateway);
		gateway = null;
	}

	/** An account as the wizard stores it, first-run setup done. */
	static long account(String name, String user) {
		// Set before the account insert, so the app treats first-run setup as done.
		new PreferenceStore(app()).setBoolean("has_already_setup", true);
		ContentValues v = new ContentValues();
		v.put("display_name", name);
		v.put("wizard", "BASIC");
		v.put("acc_id", "sip:" + user + "@127.0.0.1");
		v.put("reg_uri", "sip:127.0.0.1");
		v.put("username", user);
		v.put("data", "secret");
		v.put("active", 1);
		// Returns the new row's id, parsed from the last segment of the inserted URI.
		return Long.parseLong(app().getContentResolver().insert(SipProfile.ACCOUNT_URI, v).getLastPathSegment());
	}

	/** From the launcher with no gateway on the LAN to the remote-login screen. */
	static ActivityController<LoginActivityAuto> startToRemoteLogin() {
		AppDriver.startApp();
		// An empty action means only an explicit intent for LoginActivityAuto matches, within 15 s
		// for each intent.
		return open(LoginActivityAuto.class, "", 15000);
	}

	/** Waits for the next started activity that is cls or has action; builds it. */
	static <T extends Activity> ActivityController<T> open(Class<T> cls, String action, long ms) {
		// Takes started intents one at a time, and non-matching ones are dropped. Explicit intents
		// match by class name, implicit ones by action. The loop stops when startedIntent returns
		// null.
		for (Intent i; (i = AppDriver.startedIntent(ms)) != null;) {
			if (i.getComponent() != null ? i.getComponent().getClassName().equals(cls.getName()) : action.equals(i.getAction())) {
				// setup() runs the activity through create, start and resume, and makes it
				// visible.
				return Robolectric.buildActivity(cls, i).setup();
			}
		}
		throw new AssertionError(cls.getSimpleName() + " not started");
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/**
	 * True only when the account row exists and its registered column is 1.
	 */
	static boolean registered(long id) {
		try (Cursor c = app().getContentResolver().query(SipProfile.ACCOUNT_URI, new String[] { "registered" }, "id = ?",
				new String[] { String.valueOf(id) }, null)) {
			return c.moveToFirst() && c.getInt(0) == 1;
		}
	}

	/** Each registration state of the account the SIP service writes, in order. */
	static List<Boolean> registrations(long id) {
		// Observes ACCOUNT_STATUS_URI and its descendants, and re-queries the registered flag on
		// each change. With a null handler, onChange runs on the thread that notifies, so a
		// concurrent list is used.
		List<Boolean> seen = new CopyOnWriteArrayList<>();
		app().getContentResolver().registerContentObserver(SipProfile.ACCOUNT_STATUS_URI, true, new ContentObserver(null) {
			@Override
			public void onChange(boolean self) {
				seen.add(registered(id));
			}
		});
		return seen;
	}

	/** Remote login filled in as the user types it (home account, the gateway's user and password). */
	static void fillRemoteLogin(LoginActivityAuto auto) {
		// The gateway's first user row: column 1 is the user name and column 2 the password.
		String[] user = gateway.rows("user").get(0);
		type(auto, R.id.host_name_auto_edt, "home");
		type(auto, R.id.user_name_auto_edt, user[1]);
		type(auto, R.id.user_pwd_auto_edt, user[2]);
	}

	/** P1 up to the update check: account registered, form filled, start clicked. */
	static LoginActivityAuto remoteLogin(int offeredVersion) throws IOException {
		startHost(offeredVersion);
		account("Home phone", "1001");
		serviceForBind();
		LoginActivityAuto auto = startToRemoteLogin().get();
		// Created only after the remote-login screen has started.
		service.create();
		String registered = auto.getString(R.string.acct_registered);
		// Waits up to 10 s for the status view to show the registered text. Otherwise it fails,
		// naming the text shown.
		if (!AppDriver.idleUntil(() -> registered.equals(text(auto, R.id.AccTextStatusView)), 10000)) {
			throw new AssertionError("account not registered: " + text(auto, R.id.AccTextStatusView));
		}
		fillRemoteLogin(auto);
		// Returns right after the click, so the caller waits for the update check itself.
		auto.findViewById(R.id.startbut_auto).performClick();
		return auto;
	}
}
