/*
 * Drives each security job end to end through the app's screens. setUp gives every test its own
 * HomeGateway and logs in to HomeActivity. Each test taps through screens with tap and next, then
 * checks the gateway's rows and settings, or the hex frames it received. Waits use idleUntil, so
 * replies from the gateway can reach the UI before an assertion runs. Fixed looper idles let
 * spinner selections and delayed handlers fire. The frame helpers read fixed hex offsets: type and
 * command at chars 12-16, the body from 16, and a door frame's byte count at chars 20-22.
 */
package com.lansalin.security;

import static com.lansalin.support.AppDriver.idleUntil;
import static com.lansalin.support.AppDriver.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import com.lansalin.R;
import com.lansalin.api.SipCallSession;
import com.lansalin.api.SipProfile;
import com.lansalin.dialog.PreferenceHelper;
import com.lansalin.entity.CameraInfo;
import com.lansalin.service.SipService;
import com.lansalin.stubs.HomeGateway;
import com.lansalin.support.AppDriver;
import com.lansalin.ui.CallPoliceActivity;
import com.lansalin.ui.CameraEditActivity;
import com.lansalin.ui.CameraSubEditActivity;
import com.lansalin.ui.DeviceInfoActivity;
import com.lansalin.ui.HomeActivity;
import com.lansalin.ui.PhotoBrowserActivity;
import com.lansalin.ui.RealTimeMonitorActivity;
import com.lansalin.ui.TalkBackActivity;
import com.lansalin.ui.VideoPlayBackActivity;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * S1-S10 (security, alarms, cameras, intercom) through the app's screens from its start, against the stand-in
 * gateway; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityJobsTest {
	/**
	 * The three door payloads, compared in this order by s5 and the talkback test.
	 * SecurityRulesTest reuses CLOSE_G to check a hang-up.
	 */
	static final String OPEN_E = "fefefefe6800000000072200aaaa", OPEN_F = "fefefefe6800000000072100aaaa",
			CLOSE_G = "fefefefe6800000000072300aaaa";
	/** The intercom's keys 0 to 9. */
	private static final int[] DIGIT_KEYS = { R.id.activity_key_zero, R.id.activity_key_one, R.id.activity_key_two,
			R.id.activity_key_three, R.id.activity_key_four, R.id.activity_key_five, R.id.activity_key_six,
			R.id.activity_key_seven, R.id.activity_key_eight, R.id.activity_key_nine };
	/**
	 * Replaced in setUp and shut in tearDown. Tests read its rows, settings and received frames.
	 */
	private HomeGateway gateway;
	/**
	 * The logged-in home screen that every test here starts from.
	 */
	private HomeActivity home;

	@Before
	public void setUp() throws Exception {
		gateway = AppDriver.startGateway();
		home = AppDriver.loginToHome(gateway);
	}

	@After
	public void tearDown() {
		AppDriver.shutdown(gateway);
	}

	/**
	 * Clicks the view, then returns the next started screen of that class, waiting up to 5000 ms.
	 */
	private <T extends Activity> T tap(Activity from, int id, Class<T> screen) {
		from.findViewById(id).performClick();
		return next(screen, 5000);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Each frame the gateway received, as hex (type and command at chars 12-16, body from 16). */
	private List<String> frames() {
		return gateway.frames();
	}

	/**
	 * True when any received frame has this four-char type and command at chars 12-16 and its body
	 * from char 16 contains bodyPart. An empty bodyPart matches every frame with that command,
	 * which s9 relies on.
	 */
	private boolean received(String typeCmd, String bodyPart) {
		for (String f : frames()) {
			if (f.substring(12, 16).equals(typeCmd) && f.substring(16).contains(bodyPart)) {
				return true;
			}
		}
		return false;
	}

	/** The 01 04 door frames received, as the hex they carry, in order. */
	private String doorFrames() {
		StringBuilder b = new StringBuilder();
		for (String f : frames()) {
			// startsWith with offset 12 selects frames whose type and command are 0104.
			if (f.startsWith("0104", 12)) {
				// Chars 20-22 are read as a hex byte count n, and the 2n hex chars from char 22
				// are appended. For example, a count of 03 takes chars 22-28.
				b.append(f, 22, 22 + 2 * Integer.parseInt(f.substring(20, 22), 16)).append(' ');
			}
		}
		// Trim drops the last space, so the payloads are joined by single spaces as in OPEN_E + "
		// " + OPEN_F. With no door frames the result is empty.
		return b.toString().trim();
	}

	/**
	 * Takes the latest alert dialog before the push and waits for a different instance. A dialog
	 * left over from an earlier step is therefore never mistaken for the new one. The test fails
	 * after 5 s without one.
	 */
	private static AlertDialog pushedDialog(Runnable push) {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		push.run();
		assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before, 5000));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void s1_alarmRecordsArePagedFromTheGateway() {
		CallPoliceActivity police = tap(home, R.id.activity_home_security_system, CallPoliceActivity.class);
		ListView list = police.findViewById(R.id.call_police_lv);
		// The first page holds 20 records.
		assertTrue(idleUntil(() -> list.getAdapter().getCount() == 20, 5000));
		Spinner pages = police.findViewById(R.id.alarm_spinner);
		assertEquals(2, pages.getCount());
		// The page picker: the spinner's own selection (laid out) asks the gateway for page 2.
		pages.setSelection(1, false);
		assertTrue(idleUntil(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			// Page 2 holds the remaining 5, so the gateway starts with 25 records, and 25 over 20
			// rounded up gives the 2 pages above.
			return list.getAdapter().getCount() == 5;
		}, 5000));
		// The page-2 request must have reached the gateway under 0a01 with 1402 in its body.
		assertTrue(received("0a01", "1402"));
	}

	@Test
	public void s2_wholeHomeArmAndDisarmFollowTheGateway() {
		CallPoliceActivity police = tap(home, R.id.activity_home_security_system, CallPoliceActivity.class);
		// Waits until the screen shows the gateway's current state before any click is made.
		assertTrue(idleUntil(() -> text(police, R.id.btn02_switch).equals("打 开"), 5000));
		police.findViewById(R.id.btn03_switch).performClick();
		// btn03 must set the gateway's alarmswitch to 0, and btn02 sets it back to 1. The gateway
		// is checked, not only the label.
		assertTrue(idleUntil(() -> gateway.setting("alarmswitch").equals("0"), 5000));
		assertEquals("关 闭", text(police, R.id.btn03_switch));
		police.findViewById(R.id.btn02_switch).performClick();
		assertTrue(idleUntil(() -> gateway.setting("alarmswitch").equals("1"), 5000));
	}

	@Test
	public void s3_armOneSensorFromTheSecurityDevices() {
		DeviceInfoActivity devices = SecurityRulesTest.openSecurityDevices(home);
		GridView grid = devices.findViewById(R.id.device_center);
		// Looks the cell up by node address, so the test does not depend on grid order.
		int door = SecurityRulesTest.position(grid, 319);
		// Column 8 of node 319 is the flag the click flips. It is read before the click to derive
		// the expected value.
		String armed = gateway.row("node", 319)[8];
		grid.performItemClick(grid, door, door);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// the sensor's own alarm records, asked of the gateway by its address
		long records = gateway.rows("alarm").stream().filter(r -> r[1].equals("319")).count();
		ListView list = dialog.findViewById(R.id.callpolice_lv);
		// The dialog list must hold exactly as many records as the gateway's alarm rows with 319
		// in column 1.
		assertTrue(idleUntil(() -> list.getAdapter().getCount() == records, 5000));
		dialog.findViewById(R.id.open_close).performClick();
		// A current value of 1 expects 0; any other value expects 1.
		String expected = armed.equals("1") ? "0" : "1";
		assertTrue(idleUntil(() -> gateway.row("node", 319)[8].equals(expected), 5000));
	}

	@Test
	public void s4_liveAlarmShowsTheDialogAndIsDismissedOnTheGateway() {
		AlertDialog alarm = pushedDialog(() -> gateway.pushAlarm(319));
		assertTrue(alarm.isShowing());
		assertEquals("查看", alarm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		alarm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Viewing clears the alarm on the gateway: no alarm row for 319 may keep 0 in column 4.
		assertTrue(idleUntil(() -> gateway.rows("alarm").stream().noneMatch(r -> r[1].equals("319") && r[4].equals("0")), 5000));
		RealTimeMonitorActivity monitor = next(RealTimeMonitorActivity.class, 5000);
		VideoView video = monitor.findViewById(R.id.videoView_display);
		// The monitor plays column 2 of the first camera row.
		assertEquals(gateway.rows("camera").get(0)[2], shadowOf(video).getVideoURIString());

		AlertDialog gas = pushedDialog(() -> gateway.pushAlarm(317));
		assertEquals("排气", gas.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		gas.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Either a 0102 frame carrying 3d01 or node 317's column 3 becoming 1 counts as the
		// exhaust action.
		assertTrue(idleUntil(() -> received("0102", "3d01") || gateway.row("node", 317)[3].equals("1"), 5000));
	}

	@Test
	public void s5_doorbellOpensWithTheSecurityPassword() {
		AlertDialog bell = pushedDialog(gateway::pushDoorbell);
		assertEquals("开门", bell.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		bell.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The password dialog is a new dialog that replaces the bell dialog.
		assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != bell, 5000));
		Dialog password = ShadowDialog.getLatestDialog();
		// Waits until the app's stored sp_security value equals HomeGateway.md5 of the gateway's
		// security password, so the typed password is checked against the current one.
		assertTrue(idleUntil(() -> HomeGateway.md5(gateway.setting("security"))
				.equals(PreferenceHelper.getString(home, "sp_security", "security")), 5000));
		((EditText) password.findViewById(R.id.dialog_edittext)).setText(gateway.setting("security"));
		password.findViewById(R.id.btn_alert_dialog_confirm).performClick();
		// The door must get exactly the open, open and close payloads, in that order, and nothing
		// more.
		assertTrue(idleUntil(() -> doorFrames().equals(OPEN_E + " " + OPEN_F + " " + CLOSE_G), 5000));
		assertTrue(!password.isShowing());
	}

	@Test
	public void s6_linkA433DetectorToTheSoundAndLightAlarm() {
		// A new node pushed with address 330 makes the app open Config433Activity.
		gateway.pushNewNode(330, "a1b2c3");
		Activity config = next(com.lansalin.ui.Config433Activity.class, 5000);
		// The first panel's button shows the alarm panel; its spinners pick the first sound-and-light alarm (the siren).
		config.findViewById(R.id.textww).performClick();
		// Gives the panel switch and the spinners' first selections looper time to run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		config.findViewById(R.id.new_node_confirm_two).performClick();
		// The link request goes out as 012f, and its body must contain 3332352c.
		assertTrue(idleUntil(() -> received("012f", "3332352c"), 5000));
	}

	@Test
	public void s7_camerasAreListedAddedEditedAndDeleted() {
		CameraEditActivity cameras = SecurityRulesTest.openCameras(home);
		GridView grid = cameras.findViewById(R.id.act_cameraedit_gridview);
		// One cell more than the gateway's camera rows: position 0 is the add cell, which opens
		// CameraSubEditActivity.
		assertEquals(1 + gateway.rows("camera").size(), grid.getAdapter().getCount());
		grid.performItemClick(grid, 0, 0);
		CameraSubEditActivity add = next(CameraSubEditActivity.class, 5000);
		((EditText) add.findViewById(R.id.editTe1)).setText("Hall");
		((EditText) add.findViewById(R.id.editTe2)).setText("127.0.0.9");
		// laid out: the type and room spinners pick their first entries
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		add.findViewById(R.id.over).performClick();
		// The gateway starts with 2 camera rows, so a successful add makes 3.
		assertTrue(idleUntil(() -> gateway.rows("camera").size() == 3, 5000));
		CameraEditActivity again = next(CameraEditActivity.class, 5000);
		GridView grid2 = again.findViewById(R.id.act_cameraedit_gridview);
		// The add cell plus 3 cameras, which puts the new camera at position 3.
		assertTrue(idleUntil(() -> grid2.getAdapter().getCount() == 4, 5000));
		// edit: select the added camera, then the long-press menu's edit item
		grid2.performItemClick(grid2, 3, 3);
		// onContextItemSelected is called directly, with menu item id 3, on the camera selected by
		// the click.
		again.onContextItemSelected(new RoboMenuItem(3));
		CameraSubEditActivity edit = next(CameraSubEditActivity.class, 5000);
		assertEquals("127.0.0.9", text(edit, R.id.editTe2));
		((EditText) edit.findViewById(R.id.editTe1)).setText("Porch");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		edit.findViewById(R.id.over2).performClick();
		// The added camera is looked up as camera row 3, and its column 1 holds the name.
		assertTrue(idleUntil(() -> gateway.row("camera", 3)[1].equals("Porch"), 5000));
		// delete: select the added camera, then the menu's delete item and its confirm
		CameraEditActivity last = next(CameraEditActivity.class, 5000);
		GridView grid3 = last.findViewById(R.id.act_cameraedit_gridview);
		assertTrue(idleUntil(() -> grid3.getAdapter().getCount() == 4, 5000));
		grid3.performItemClick(grid3, 3, 3);
		last.onContextItemSelected(new RoboMenuItem(4));
		// Lets the confirm dialog appear before its button is read.
		AppDriver.idle(100);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(idleUntil(() -> gateway.rows("camera").size() == 2, 5000));
	}

	@Test
	public void s8_liveVideoPlaysTheChosenCameraAndSteersIt() {
		// monitor_url in the endpoints preferences must appear as the last grid item's icon URL.
		RuntimeEnvironment.getApplication().getSharedPreferences("endpoints", Context.MODE_PRIVATE).edit()
				.putString("monitor_url", "rtsp://127.0.0.1:8554/H264").commit();
		RealTimeMonitorActivity monitor = tap(home, R.id.activity_home_, RealTimeMonitorActivity.class);
		GridView grid = monitor.findViewById(R.id.camera_gridview_left);
		int last = grid.getAdapter().getCount() - 1;
		assertEquals("rtsp://127.0.0.1:8554/H264", ((CameraInfo) grid.getAdapter().getItem(last)).getIconUrl());
		// Grid position 1 plays the URI in column 2 of camera row 1.
		grid.performItemClick(grid, 1, 1);
		assertEquals(gateway.rows("camera").get(1)[2],
				shadowOf((VideoView) monitor.findViewById(R.id.videoView_display)).getVideoURIString());
		monitor.findViewById(R.id.realtime_key_control_up).performClick();
		monitor.findViewById(R.id.realtime_key_control_left).performClick();
		// Up must send 0301 and left must send 0303, each with 0200 in its body.
		assertTrue(idleUntil(() -> received("0301", "0200") && received("0303", "0200"), 5000));
	}

	@Test
	public void s9_photoBrowserAndVideoPlaybackOpenFromTheMonitor() {
		RealTimeMonitorActivity monitor = tap(home, R.id.activity_home_, RealTimeMonitorActivity.class);
		PhotoBrowserActivity photos = tap(monitor, R.id.realtime_photo_view, PhotoBrowserActivity.class);
		assertEquals(8, ((GridView) photos.findViewById(R.id.photo_browser_gv)).getAdapter().getCount());
		// tap clicks on the monitor again, not on the photo browser just opened.
		VideoPlayBackActivity videos = tap(monitor, R.id.realtime_video_view, VideoPlayBackActivity.class);
		assertTrue(((Button) videos.findViewById(R.id.playback_key_control_up)).hasOnClickListeners());
		// Empty body parts accept any 030c frame and any 030a frame.
		assertTrue(idleUntil(() -> received("030c", "") && received("030a", ""), 5000));
	}

	@Test
	public void s10_intercomKeypadFillsClearsAndDialsOverSip() {
		Application app = RuntimeEnvironment.getApplication();
		// Stored as a BASIC account row directly through the content provider. Its id is the last
		// segment of the returned URI.
		ContentValues account = new ContentValues();
		account.put("display_name", "Home phone");
		account.put("wizard", "BASIC");
		account.put("acc_id", "sip:1001@127.0.0.1");
		account.put("reg_uri", "sip:127.0.0.1");
		account.put("username", "1001");
		account.put("data", "secret");
		account.put("active", 1);
		String id = app.getContentResolver().insert(SipProfile.ACCOUNT_URI, account).getLastPathSegment();
		// Robolectric only records binds, so the shadow application maps the SipService intent to
		// this instance's binder. create() then starts the service.
		ServiceController<SipService> sip = Robolectric.buildService(SipService.class);
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, SipService.class),
				new ComponentName(app, SipService.class), sip.get().onBind(null));
		sip.create();
		List<String> called = new CopyOnWriteArrayList<>();
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Records the remote number of every call change broadcast.
				called.add(((SipCallSession) intent.getParcelableExtra("call_info")).getRemoteNumber());
			}
		}, new IntentFilter(SipService.ACTION_CALL_CHANGED));
		try {
			TalkBackActivity talk = tap(home, R.id.activity_ho, TalkBackActivity.class);
			for (int key : new int[] { R.id.activity_key_one, R.id.activity_key_two, R.id.activity_key_xing,
					R.id.activity_key_zero, R.id.activity_key_jing }) {
				talk.findViewById(key).performClick();
			}
			// The xing and jing keys type * and #.
			assertEquals("12*0#", text(talk, R.id.door_edittextpwd2));
			talk.findViewById(R.id.activity_key_clean).performClick();
			// The clean key empties the whole field, not only the last character.
			assertEquals("", text(talk, R.id.door_edittextpwd2));
			// Dialing needs the account registered first, so this waits up to 10 s for it.
			assertTrue(idleUntil(() -> registered(app, id), 10000));
			talk.findViewById(R.id.activity_key_eight).performClick();
			talk.findViewById(R.id.activity_key_eight).performClick();
			talk.findViewById(R.id.activity_key_bohao).performClick();
			// Two eights and the dial key must produce a call whose remote number is sip:88.
			assertTrue(idleUntil(() -> called.contains("sip:88"), 10000));
		} finally {
			// Destroyed in finally, so a failed assertion still stops the service.
			sip.destroy();
		}
	}

	/**
	 * True only when the row exists and its registered column is 1. An unknown id gives false.
	 */
	private static boolean registered(Application app, String id) {
		try (Cursor c = app.getContentResolver().query(SipProfile.ACCOUNT_URI, new String[] { "registered" }, "id = ?",
				new String[] { id }, null)) {
			return c.moveToFirst() && c.getInt(0) == 1;
		}
	}

	@Test
	public void talkbackOpenSendsTheDoorFramesForTheSecurityPassword() {
		TalkBackActivity talk = tap(home, R.id.activity_ho, TalkBackActivity.class);
		talk.findViewById(R.id.activity_key_one).performClick();
		talk.findViewById(R.id.activity_key_open).performClick();
		// A single digit is rejected with a toast and sends nothing to open the door.
		assertEquals("输入密码错误", AppDriver.latestToast());
		for (char digit : gateway.setting("security").toCharArray()) { // the gateway's security password, typed
			// Each char is mapped by digit - '0' into DIGIT_KEYS, so the password must consist of
			// the digits 0-9 only.
			talk.findViewById(DIGIT_KEYS[digit - '0']).performClick();
		}
		AppDriver.idle(1000); // a person takes that long to type it
		talk.findViewById(R.id.activity_key_open).performClick();
		// Six seconds of looper time let the delayed door steps run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertTrue(idleUntil(() -> doorFrames().equals(OPEN_E + " " + OPEN_F + " " + CLOSE_G), 5000));
	}
}
