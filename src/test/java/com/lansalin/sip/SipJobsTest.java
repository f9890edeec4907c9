/*
 * Robolectric tests that drive the app from its start through SipDriver and AppDriver: a remote
 * login that reaches HomeActivity, the first-run preferences and account wizard feeding the
 * account strip and the accounts list, an update dialog opening its download link, and SipService
 * starting on boot, re-registering after a network change and holding the headset button during a
 * call. Every wait polls a condition with AppDriver.idleUntil, which idles the paused main looper,
 * and tearDown calls SipDriver.shutdown after each test.
 */
package com.lansalin.sip;

import static com.lansalin.sip.SipDriver.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.ListView;

import com.lansalin.R;
import com.lansalin.api.SipCallSession;
import com.lansalin.api.SipProfile;
import com.lansalin.api.SipServiceInterface;
import com.lansalin.api.SipState;
import com.lansalin.service.SipService;
import com.lansalin.support.AppDriver;
import com.lansalin.ui.HomeActivity;
import com.lansalin.ui.LoginActivityAuto;
import com.lansalin.ui.account.AccountsEditList;
import com.lansalin.ui.prefs.cupcake.PrefsLoaderActivity;
import com.lansalin.utils.PreferenceStore;
import com.lansalin.wizards.BasePrefsWizard;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** P1 to P4 (remote login, SIP account, update check, the SIP service's background work) from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SipJobsTest {

	@After
	public void tearDown() {
		SipDriver.shutdown();
	}

	@Test
	public void p1RemoteLoginCallsTheHomeHostThenLogsInThrough3389IntoHome() throws Exception {
		SipDriver.remoteLogin(1);
		// next skips any other activities started before HomeActivity, and it throws
		// AssertionError if none of this class starts within 20 s.
		AppDriver.next(HomeActivity.class, 20000);
		// homeLoaded is true only when every list in the HostManager model is non-empty, so this
		// proves the login fetched all of them.
		assertTrue(AppDriver.idleUntil(() -> AppDriver.homeLoaded(AppDriver.hostManager()), 15000));
		// requests() holds the type and command of each frame the gateway received, as hex, and
		// "fd01" is the login frame.
		assertTrue(SipDriver.gateway.requests().contains("fd01"));
		assertTrue(SipDriver.updates.requests().get(0).contains("\"username\":\"admin\""));
	}

	@Test
	public void p2FirstRunWizardAccountStripAccountsListAndPreferencesRestart() throws Exception {
		SipDriver.startHost(1);
		SipDriver.serviceForBind();
		ActivityController<LoginActivityAuto> screen = SipDriver.startToRemoteLogin();
		LoginActivityAuto auto = screen.get();
		SipDriver.service.create();
		// first run: the quick preferences, then (back on the screen) the account wizard
		PrefsLoaderActivity fast = SipDriver.open(PrefsLoaderActivity.class, "com.lansalin.ui.action.PREFS_FAST", 5000).get();
		fast.findViewById(R.id.prefs_done).performClick();
		// The flag must be stored before the screen is resumed on the next line, because the
		// account wizard is expected to open only on that resume.
		assertTrue(new PreferenceStore(app()).getBoolean("has_already_setup"));
		screen.pause().resume();
		BasePrefsWizard wizard = SipDriver.open(BasePrefsWizard.class, "", 5000).get();
		SipDriver.type(wizard, R.id.wizard_display_name, "Home phone");
		SipDriver.type(wizard, R.id.wizard_username, "1001");
		SipDriver.type(wizard, R.id.wizard_server, "127.0.0.1");
		wizard.findViewById(R.id.wizard_save).performClick();
		// isFinishing shows that the save passed the wizard's field checks, since SipRulesTest
		// shows a missing user name keeps the wizard open with a toast.
		assertTrue(wizard.isFinishing());
		// the strip: name, registration state, on
		String registered = auto.getString(R.string.acct_registered);
		// Registration completes asynchronously, so the status text is compared again after each
		// idle step, for at most 10 s.
		assertTrue(AppDriver.idleUntil(() -> registered.equals(SipDriver.text(auto, R.id.AccTextStatusView)), 10000));
		assertEquals("Home phone", SipDriver.text(auto, R.id.AccTextView));
		assertTrue(((CheckBox) auto.findViewById(R.id.AccCheckBoxActive)).isChecked());
		// Robolectric gives each test an empty database, so the first account saved gets row id 1,
		// as SipRulesTest also asserts.
		long id = 1; // the wizard's row
		// preferences changed: the service restarts and registers again
		List<Boolean> states = SipDriver.registrations(id);
		auto.findViewById(R.id.netconfig).performClick();
		// peek leaves the intent queued for the open call that follows, and a copy is kept so it
		// can be returned to the screen as the preferences' result.
		Intent prefsIntent = shadowOf(app()).peekNextStartedActivity();
		PrefsLoaderActivity prefs = SipDriver.open(PrefsLoaderActivity.class, "", 5000).get();
		((CheckBox) prefs.findViewById(R.id.prefs_auto_start)).setChecked(true);
		prefs.findViewById(R.id.prefs_done).performClick();
		// receiveResult matches this intent to the screen's own startActivityForResult request, so
		// the screen reacts as it would on a real return from preferences.
		shadowOf(auto).receiveResult(prefsIntent, Activity.RESULT_OK, null);
		assertTrue(AppDriver.idleUntil(() -> states.contains(false) && states.get(states.size() - 1), 10000));
		assertTrue(new PreferenceStore(app()).isAutoStart());
		// the toggle turns the account off
		auto.findViewById(R.id.indicator).performClick();
		String inactive = auto.getString(R.string.acct_inactive);
		// Both the strip text and the registration must change, so a text update alone, without
		// the service unregistering, would fail the wait.
		assertTrue(AppDriver.idleUntil(() -> inactive.equals(SipDriver.text(auto, R.id.AccTextStatusView)) && !SipDriver.registered(id), 10000));
		assertFalse(((CheckBox) auto.findViewById(R.id.AccCheckBoxActive)).isChecked());
		// the accounts list
		shadowOf(auto).clickMenuItem(3);
		AccountsEditList list = SipDriver.open(AccountsEditList.class, "", 5000).get();
		// Only the wizard's account exists, so the list shows exactly one row.
		assertEquals(1, ((ListView) list.findViewById(R.id.accounts_list)).getAdapter().getCount());
		// The observer count is read just before destroying the screen, so the check holds however
		// many other observers are registered on the status URI.
		int watching = shadowOf(app().getContentResolver()).getContentObservers(SipProfile.ACCOUNT_STATUS_URI).size();
		screen.pause().stop().destroy(); // closed, the screen stops watching the account status
		assertEquals(watching - 1, shadowOf(app().getContentResolver()).getContentObservers(SipProfile.ACCOUNT_STATUS_URI).size());
	}

	@Test
	public void p3NewerVersionOffersItsDownloadLink() throws Exception {
		SipDriver.remoteLogin(2);
		// The update dialog appears asynchronously after the login, so the test polls for any
		// alert dialog for up to 20 s.
		assertTrue(AppDriver.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 20000));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// startedIntent waits up to 5 s for an activity start and dequeues that intent.
		Intent view = AppDriver.startedIntent(5000);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://127.0.0.1/lansalin-update.apk", view.getDataString());
	}

	@Test
	public void p4StartsOnConnectivityOrBootWhenSetRestartsOnRouteChangeAndTakesTheHeadsetButtonInACall() throws Exception {
		// start on connectivity or boot, only when set
		app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// With AUTO_START unset, the connectivity broadcast must start no service, and 100 ms of
		// idling gives the receivers time to run.
		AppDriver.idle(100);
		assertNull(shadowOf(app()).getNextStartedService());
		new PreferenceStore(app()).setBoolean(PreferenceStore.AUTO_START, true);
		app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		AppDriver.idle(100);
		assertEquals(SipService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
		// The flag is cleared so that the connectivity broadcast later in this test is judged by
		// the running service and not by the auto-start rule.
		new PreferenceStore(app()).setBoolean(PreferenceStore.AUTO_START, false);
		// the running service (on Wi-Fi) with a call to the home host
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Wi-Fi is made the active network before the service is created, so the later switch to
		// mobile is a real change of route.
		shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI));
		long id = SipDriver.account("Home phone", "1001");
		SipService service = SipDriver.serviceForBind().create().get();
		assertTrue(AppDriver.idleUntil(() -> SipDriver.registered(id), 10000));
		List<Integer> callStates = new CopyOnWriteArrayList<>();
		app().registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Each ACTION_CALL_CHANGED broadcast carries a SipCallSession under call_info, and
				// only its state number is kept, in the order the broadcasts arrive.
				callStates.add(((SipCallSession) intent.getParcelableExtra("call_info")).getState());
			}
		}, new IntentFilter(SipService.ACTION_CALL_CHANGED));
		// The AIDL stub comes straight from onBind, so the call is made in-process without a
		// ServiceConnection.
		SipServiceInterface.Stub.asInterface(service.onBind(null)).makeCall("home", (int) id, null);
		assertTrue(AppDriver.idleUntil(() -> callStates.contains(5), 10000));
		// the headset button belongs to the call
		assertEquals(0, headsetPressReachesOthers());
		// the route changes: the stack restarts, the call ends, the account registers again
		List<Boolean> states = SipDriver.registrations(id);
		shadowOf(cm).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE));
		app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		assertTrue(AppDriver.idleUntil(() -> callStates.contains(6) && states.contains(false) && SipDriver.registered(id), 10000));
		// After the restart, the service's state field must be back at READY and not left partway
		// through the restart.
		assertEquals(SipState.READY, service.state);
		// With the call ended, the headset press reaches the priority-0 receiver again.
		assertEquals(1, headsetPressReachesOthers());
	}

	private static NetworkInfo network(int type) {
		return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
	}

	/** Presses the headset button: how many lower-priority receivers got it. */
	private static int headsetPressReachesOthers() {
		List<KeyEvent> got = new CopyOnWriteArrayList<>();
		BroadcastReceiver player = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				got.add(intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT));
			}
		};
		IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_BUTTON);
		// Priority 0 puts this receiver after any receiver with a higher priority, so in an
		// ordered broadcast it sees the press only when none of those aborts it.
		filter.setPriority(0);
		app().registerReceiver(player, filter);
		Intent press = new Intent(Intent.ACTION_MEDIA_BUTTON)
				.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
		// The broadcast is ordered so that a receiver higher in the order can call abortBroadcast,
		// which would leave the count at 0.
		app().sendOrderedBroadcast(press, null);
		AppDriver.idle(100);
		// The receiver is unregistered after each press, so a second call counts only its own
		// receiver.
		app().unregisterReceiver(player);
		return got.size();
	}
}
