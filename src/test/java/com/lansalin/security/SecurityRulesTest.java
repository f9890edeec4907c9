/*
 * Checks single rules that the security jobs rest on, each against the gateway set up for that
 * test. Unlike SecurityJobsTest, setUp does not log in. Tests can therefore seed gateway rows
 * first and then call AppDriver.loginToHome, so the first load sees the seeded rows. The class
 * also holds navigation helpers that SecurityJobsTest calls: openCameras, openSecurityDevices and
 * position.
 */
package com.lansalin.security;

import static com.lansalin.support.AppDriver.idleUntil;
import static com.lansalin.support.AppDriver.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;

import com.lansalin.R;
import com.lansalin.entity.Node;
import com.lansalin.stubs.HomeGateway;
import com.lansalin.support.AppDriver;
import com.lansalin.ui.CallPoliceActivity;
import com.lansalin.ui.CameraEditActivity;
import com.lansalin.ui.CameraSubEditActivity;
import com.lansalin.ui.DeviceInfoActivity;
import com.lansalin.ui.HomeActivity;
import com.lansalin.ui.PhotoBrowserActivity;
import com.lansalin.ui.RealTimeMonitorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules S1-S10 rest on: page count, door frames, alarm button labels, camera name and IP checks. */
@RunWith(RobolectricTestRunner.class)
public class SecurityRulesTest {
	private HomeGateway gateway;

	@Before
	public void setUp() throws Exception {
		gateway = AppDriver.startGateway();
	}

	@After
	public void tearDown() {
		AppDriver.shutdown(gateway);
	}

	/** Home -> settings -> the camera tab. */
	static CameraEditActivity openCameras(HomeActivity home) {
		// Opens the settings screen from home and switches to the camera tab.
		return AppDriver.settingsTab(home, R.id.activity_camera_setting, CameraEditActivity.class);
	}

	/** Home -> live video -> photos -> the talkback bar's security: the security devices with their alarm records. */
	static DeviceInfoActivity openSecurityDevices(HomeActivity home) {
		// Each step waits up to 5 s for the screen it opens before clicking on it.
		home.findViewById(R.id.activity_home_).performClick();
		Activity monitor = next(RealTimeMonitorActivity.class, 5000);
		monitor.findViewById(R.id.realtime_photo_view).performClick();
		Activity photos = next(PhotoBrowserActivity.class, 5000);
		photos.findViewById(R.id.talkback_security).performClick();
		return next(DeviceInfoActivity.class, 5000);
	}

	/**
	 * Scans the adapter items as Node and returns the first index whose address matches. A missing
	 * address fails the test with that address named.
	 */
	static int position(GridView grid, int address) {
		Adapter a = grid.getAdapter();
		for (int i = 0; i < a.getCount(); i++) {
			if (((Node) a.getItem(i)).getAddress() == address) {
				return i;
			}
		}
		throw new AssertionError("node " + address + " not in the grid");
	}

	@Test
	public void pageCountIsTheRecordTotalOverThePageSizeRoundedUp() {
		// Together with the 25 rows the gateway already holds, 15 more make 40, which is the
		// largest total that still fits in 2 pages.
		for (int i = 0; i < 15; i++) {
			gateway.put("alarm", "" + (100 + i), "319", "Door contact", "Living room", "0", "none", "2026-12-15 09:00:00");
		}
		// Logs in only after seeding, so the first page request counts all 40 rows.
		HomeActivity home = AppDriver.loginToHome(gateway);
		home.findViewById(R.id.activity_home_security_system).performClick();
		CallPoliceActivity police = next(CallPoliceActivity.class, 5000);
		// 40 records, 20 a page: 2 pages.
		assertEquals(2, ((Spinner) police.findViewById(R.id.alarm_spinner)).getCount());
	}

	@Test
	public void hangUpSendsOnlyTheCloseFrame() {
		AppDriver.loginToHome(gateway);
		gateway.pushDoorbell();
		assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 5000));
		AlertDialog bell = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("挂断", bell.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		bell.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Waits for the first door frame, then idles 300 ms so that any later door frame would
		// also be counted.
		assertTrue(idleUntil(() -> gateway.frames().stream().anyMatch(f -> f.startsWith("0104", 12)), 5000));
		AppDriver.idle(300);
		long doorFrames = gateway.frames().stream().filter(f -> f.startsWith("0104", 12)).count();
		assertEquals(1, doorFrames);
		// The single door frame ends with CLOSE_G followed by 00.
		assertTrue(gateway.frames().stream().anyMatch(f -> f.startsWith("0104", 12) && f.endsWith(SecurityJobsTest.CLOSE_G + "00")));
		assertFalse(bell.isShowing());
	}

	@Test
	public void alarmButtonIsExhaustForGasViewForDoorAndInfraredOkOtherwise() {
		AppDriver.loginToHome(gateway);
		// Nodes and expected labels are paired by index.
		int[] nodes = { 317, 319, 314, 315 };
		String[] labels = { "排气", "查看", "查看", "确定" };
		for (int i = 0; i < nodes.length; i++) {
			// Reference to the previous dialog, so each push must produce a new one.
			AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
			gateway.pushAlarm(nodes[i]);
			assertTrue(idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before, 5000));
			AlertDialog alarm = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(labels[i], alarm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
			assertEquals("取消", alarm.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
			// "cancel" dismisses the alarm on the gateway (01 05 with the node address)
			int count = (int) gateway.requests().stream().filter("0105"::equals).count();
			alarm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			assertTrue(idleUntil(() -> gateway.requests().stream().filter("0105"::equals).count() == count + 1, 5000));
		}
	}

	@Test
	public void cameraNameAndIpAreChecked() {
		gateway.put("camera", "3", "Hall camera", "http://127.0.0.31:8554/cam3", "1");
		CameraEditActivity cameras = openCameras(AppDriver.loginToHome(gateway));
		GridView grid = cameras.findViewById(R.id.act_cameraedit_gridview);
		grid.performItemClick(grid, 0, 0);
		CameraSubEditActivity add = next(CameraSubEditActivity.class, 5000);
		EditText name = add.findViewById(R.id.editTe1), ip = add.findViewById(R.id.editTe2);
		// Each case is name, IP, and the expected dialog title; null means a toast is expected for
		// an invalid IP. The first name is taken from an existing camera row.
		String[][] cases = { { gateway.rows("camera").get(0)[1], "127.0.0.9", "该名称已存在,请重新输入！" },
				{ "Hall", "300.1.1", null }, { "Hall", "127.0.0.31", "该IP地址已存在,请重新输入！" },
				{ "", "127.0.0.9", "设备名称不能为空！" } };
		for (String[] c : cases) {
			name.setText(c[0]);
			ip.setText(c[1]);
			add.findViewById(R.id.over).performClick();
			if (c[2] != null) {
				assertEquals(c[2], shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
			} else {
				assertEquals("该IP地址不合法", AppDriver.latestToast());
			}
		}
		AppDriver.idle(300);
		// No 0306 request was sent, so none of the rejected cases reached the gateway.
		assertFalse(gateway.requests().contains("0306"));
		assertEquals(3, gateway.rows("camera").size());
		// 127.0.0.3 is free although 127.0.0.31 contains it.
		name.setText("Hall");
		ip.setText("127.0.0.3");
		add.findViewById(R.id.over).performClick();
		// The accepted add brings the rows from 3 to 4.
		assertTrue(idleUntil(() -> gateway.rows("camera").size() == 4, 5000));
	}
}
