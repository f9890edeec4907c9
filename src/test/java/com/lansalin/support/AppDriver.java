package com.lansalin.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;

import com.lansalin.R;
import com.lansalin.entity.HostManager;
import com.lansalin.entity.ServiceHolder;
import com.lansalin.stubs.HomeGateway;
import com.lansalin.ui.BasicSettingActivity;
import com.lansalin.ui.HomeActivity;
import com.lansalin.ui.LoginActivity;
import com.lansalin.ui.LoginLoad;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app as a user would, against the stand-in gateway (stubs/): start it on 127.0.0.1, point the
 * app's discovery at it, start from LoginLoad, log in. The main looper is paused under Robolectric, so every
 * wait idles it in short steps until its condition holds or its time is up.
 */
public final class AppDriver {
	private AppDriver() {
	}

	/** Starts the stand-in on free ports of 127.0.0.1 and points discovery at it; Wi-Fi shows as connected. */
	public static HomeGateway startGateway() throws IOException {
		// Port 0 for both TCP and UDP lets the system choose free ports, and the UDP port actually
		// bound is then written into the discovery preferences.
		HomeGateway gateway = new HomeGateway().start(0, 0);
		pointDiscoveryAt(gateway.udpPort());
		Application app = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		// Both the per-type info and the active network are set, so either lookup the app makes
		// reports connected Wi-Fi.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(cm).setActiveNetworkInfo(wifi);
		return gateway;
	}

	/** The app's discovery setting (SharedPreferences "endpoints"): probes go to 127.0.0.1:udpPort. */
	public static void pointDiscoveryAt(int udpPort) {
		// commit writes synchronously, so the values are stored before the launch that follows
		// reads them.
		RuntimeEnvironment.getApplication().getSharedPreferences("endpoints", Context.MODE_PRIVATE).edit()
				.putString("discovery_host", "127.0.0.1").putInt("discovery_port", udpPort).commit();
	}

	/** Starts the app as the launcher does (LoginLoad, which searches for the gateway). */
	public static LoginLoad startApp() {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(RuntimeEnvironment.getApplication(), LoginLoad.class.getName());
		// setup() runs create, start, postCreate, resume and visible in turn, as a real launch
		// does.
		return Robolectric.buildActivity(LoginLoad.class, launch).setup().get();
	}

	/** Starts the app; waits for discovery to open LoginActivity. */
	public static LoginActivity startToLogin() {
		startApp();
		return next(LoginActivity.class, 15000);
	}

	/** From the app's start to Home: discovery, the gateway's user typed in, login clicked, home model loaded. */
	public static HomeActivity loginToHome(HomeGateway gateway) {
		LoginActivity login = startToLogin();
		// In the first row of the user table, field 1 is typed as the user name and field 2 as the
		// password, and the gateway's FD 01 login accepts that password plain or as MD5.
		String[] user = gateway.rows("user").get(0);
		((EditText) login.findViewById(R.id.activity_user_edittext)).setText(user[1]);
		((EditText) login.findViewById(R.id.activity_pass_edittext)).setText(user[2]);
		login.findViewById(R.id.activitt_login_startbtn).performClick();
		HomeActivity home = next(HomeActivity.class, 15000);
		// The result of this wait is not checked, so Home is returned even if some lists are still
		// empty after 15 s.
		idleUntil(() -> homeLoaded(hostManager()), 15000);
		return home;
	}

	/**
	 * For @After: stops the stand-in and the app's keep-alive worker (a thread that would otherwise tick on into
	 * the next tests).
	 */
	public static void shutdown(HomeGateway gateway) {
		if (gateway != null) {
			gateway.stop();
		}
		HostManager h = hostManager();
		if (h == null) {
			return;
		}
		try {
			// running and workerThread are private fields of HostManager, reached by reflection,
			// and running is cleared before the interrupt; if either field is missing, an
			// AssertionError fails the test.
			Field running = HostManager.class.getDeclaredField("running");
			running.setAccessible(true);
			running.setBoolean(h, false);
			Field worker = HostManager.class.getDeclaredField("workerThread");
			worker.setAccessible(true);
			Thread t = (Thread) worker.get(h);
			if (t != null) {
				t.interrupt();
			}
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** The one HostManager of the app. */
	public static HostManager hostManager() {
		// The field is read on every call, so this is null before any HostManager is set, and
		// homeLoaded and shutdown both accept that.
		return ServiceHolder.activeService;
	}

	/** True once the lists the login asks for are in the model. */
	public static boolean homeLoaded(HostManager h) {
		return h != null && !h.locations.isEmpty() && !h.nodes.isEmpty() && !h.scenes.isEmpty()
				&& !h.shortCuts.isEmpty() && !h.cameras.isEmpty() && !h.ircRecords.isEmpty() && !h.contacts.isEmpty();
	}

	/** Waits for the next started activity; null if none was started in time. */
	public static Intent startedIntent(long ms) {
		Application app = RuntimeEnvironment.getApplication();
		// peek leaves the intent queued while the wait goes on, and get then removes it, so each
		// started activity is returned only once.
		idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, ms);
		return shadowOf(app).getNextStartedActivity();
	}

	/** Waits until an activity of cls is started (others started first are passed over) and creates it. */
	public static <T extends Activity> T next(Class<T> cls, long ms) {
		long end = SystemClock.uptimeMillis() + ms;
		// Each pass dequeues one started intent, allowing the time left or at least 1 ms, and
		// drops intents for other classes; with LoginLoad queued ahead of LoginActivity, LoginLoad
		// is dropped and the loop goes on until LoginActivity is found or time runs out.
		for (Intent i; (i = startedIntent(Math.max(1, end - SystemClock.uptimeMillis()))) != null;) {
			if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
				return Robolectric.buildActivity(cls, i).setup().get();
			}
		}
		throw new AssertionError(cls.getSimpleName() + " was not started within " + ms + " ms");
	}

	/** Home, settings, then one of the settings tabs (the radio buttons every settings screen shows), as a user goes. */
	public static <T extends Activity> T settingsTab(HomeActivity home, int tab, Class<T> screen) {
		home.findViewById(R.id.activity_home_setting).performClick();
		next(BasicSettingActivity.class, 5000).findViewById(tab).performClick();
		return next(screen, 5000);
	}

	/**
	 * Idles the main looper in 20 ms steps until cond holds; false when ms have passed first. The looper's clock
	 * is moved on with real time, so the app's delayed messages run when they are due.
	 */
	public static boolean idleUntil(BooleanSupplier cond, long ms) {
		// The deadline uses the wall clock, while each pass sleeps 20 ms of real time and then
		// moves the looper clock on by 20 ms, so a message posted 500 ms ahead runs after about 25
		// passes; the condition is checked at least once, even when ms is 0.
		long end = System.currentTimeMillis() + ms;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (cond.getAsBoolean()) {
				return true;
			}
			if (System.currentTimeMillis() > end) {
				return false;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return false;
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	public static void idle(long ms) {
		// The condition never holds, so this idles for ms, runs every message that falls due, and
		// always returns false.
		idleUntil(() -> false, ms);
	}

	public static String latestToast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
