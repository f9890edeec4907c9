/*
 * Drives the app's device-control screens under Robolectric against a HomeGateway, checking both
 * what the gateway stores and what the screens show. Each test logs in through AppDriver and
 * clicks through home or settings to reach a screen. It then acts on grids, dialogs and pager
 * pages, and polls with idleUntil until the gateway's rows, frames or requests, or the host
 * manager, reflect the action. The helpers find items by node address or room id and fake taps and
 * long presses with adapter-built views. They read gateway rows by column index; a node row keeps
 * its room in column 1 and its power state in column 3. setUp and tearDown bracket every test with
 * one gateway.
 */
package com.lansalin.devices;

import static com.lansalin.support.AppDriver.hostManager;
import static com.lansalin.support.AppDriver.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.DragEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.support.v4.view.ViewPager;

import com.lansalin.R;
import com.lansalin.adapter.DeviceListAdapter;
import com.lansalin.adapter.DoorlockAdapter;
import com.lansalin.adapter.ShortcutAdapter;
import com.lansalin.entity.Area;
import com.lansalin.entity.Doorlock;
import com.lansalin.entity.SceneTiming;
import com.lansalin.entity.Node;
import com.lansalin.stubs.HomeGateway;
import com.lansalin.support.AppDriver;
import com.lansalin.entity.DeviceListStore;
import com.lansalin.entity.Light;
import com.lansalin.ui.AllLightActivity;
import com.lansalin.ui.AllNodeControlActivity;
import com.lansalin.ui.ConditionActivity;
import com.lansalin.ui.CurtainActivity;
import com.lansalin.ui.HomeActivity;
import com.lansalin.ui.IRCEditActivity;
import com.lansalin.ui.IRCSetEditActivity;
import com.lansalin.ui.IrcControlActivity;
import com.lansalin.ui.LightControlActivity;
import com.lansalin.ui.NewIrcControlActivity;
import com.lansalin.ui.NodeControllActivity;
import com.lansalin.ui.SocketTimerActivity;
import com.lansalin.ui.StbInterfaceActivity;
import com.lansalin.ui.TimerEventSettintActivity2;
import com.lansalin.ui.TvActivity;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** D1-D13: the device-control jobs, from the app's start through its screens against the stand-in gateway. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
	/**
	 * The current test's gateway; every helper reads its tables through row, rows, frames and
	 * requests.
	 */
	private HomeGateway gateway;

	@Before
	public void setUp() throws Exception {
		// Runs before each test, so each test gets the gateway that startGateway returns.
		gateway = AppDriver.startGateway();
	}

	@After
	public void tearDown() {
		// JUnit runs this after every test, passed or failed.
		AppDriver.shutdown(gateway);
	}

	// ---------------------------------------------------------------- helpers

	/** Home's lights button: the lights and rooms screen. */
	private AllLightActivity lights() {
		// Logs in afresh on every call, so each test reaches the screen from a new home activity.
		HomeActivity home = AppDriver.loginToHome(gateway);
		home.findViewById(R.id.activity_home_btxt1).performClick();
		// Waits for the activity of this class that the click started, with 5000 as its time
		// limit.
		return AppDriver.next(AllLightActivity.class, 5000);
	}

	/**
	 * Linear scan for the item with this key. A Node matches on its address; any other item is
	 * cast to Area and matches on its id, so one helper serves device grids and the room bar. For
	 * example, position(rooms, 2) is the index of the room with id 2. It throws when nothing
	 * matches, so a test fails at the missing item instead of tapping index -1.
	 */
	private static int position(AdapterView<?> grid, int address) {
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			Object item = grid.getAdapter().getItem(i);
			if (item instanceof Node ? ((Node) item).getAddress() == address : ((Area) item).getId() == address) {
				return i;
			}
		}
		throw new AssertionError(address + " not shown");
	}

	/**
	 * Builds a fresh item view through the adapter rather than taking an on-screen child, so it
	 * works for positions that are not laid out; the position also serves as the item id.
	 */
	private static View tap(AdapterView<?> grid, int position) {
		View v = grid.getAdapter().getView(position, null, grid);
		grid.performItemClick(v, position, position);
		return v;
	}

	/**
	 * Calls the grid's long-click listener directly and never falls back to the context menu,
	 * unlike menu(); a grid without a listener throws here.
	 */
	private static void longPress(AdapterView<?> grid, int position) {
		View v = grid.getAdapter().getView(position, null, grid);
		grid.getOnItemLongClickListener().onItemLongClick(grid, v, position, position);
	}

	/** The screen shows the node in this state (as the gateway reported it). */
	private static boolean shows(GridView grid, int address, int state) {
		// The lambda calls position on every poll, so it still finds the node if the grid reloads
		// in another order; it gives up after 5000.
		return idleUntil(() -> ((Node) grid.getAdapter().getItem(position(grid, address))).getPowerState() == state, 5000);
	}

	private String power(int address) {
		// Returns column 3 of the node row, the power state as a string, where "1" means on; a
		// missing row throws.
		return gateway.row("node", address)[3];
	}

	/**
	 * Polls until the row exists and its field equals the value; a null row, not yet written or
	 * already deleted, counts as not yet. Example: gatewayHas("node", 301, 3, "1") waits for node
	 * 301 to be on.
	 */
	private boolean gatewayHas(String table, int id, int field, String value) {
		return idleUntil(() -> {
			String[] r = gateway.row(table, id);
			return r != null && value.equals(r[field]);
		}, 5000);
	}

	/** Presses a dialog button; the dialog hands the click on through the main looper. */
	private static void press(AlertDialog dialog, int which) {
		// The 50 ms idle lets the click that the dialog posts run before the caller checks its
		// effect.
		dialog.getButton(which).performClick();
		AppDriver.idle(50);
	}

	private static AlertDialog alert() {
		// Idles first so that a dialog shown through a posted message exists; if no new dialog
		// appeared, this returns the previous one.
		AppDriver.idle(50);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	// ---------------------------------------------------------------- D1-D7: lights and rooms screen

	@Test
	public void d1_lightSwitchesOnTheGatewayAndShowsItsState() {
		AllLightActivity lights = lights();
		GridView grid = (GridView) lights.findViewById(R.id.activity_content12);
		// The opposite of the current state: "1" gives "0", anything else gives "1".
		String want = "1".equals(power(301)) ? "0" : "1";
		tap(grid, position(grid, 301));
		// The gateway row is checked first, then the host manager's copy, which shows the new
		// state came back to the app.
		assertTrue(gatewayHas("node", 301, 3, want));
		assertTrue(idleUntil(() -> hostManager().getNode(301).getPowerState() == Integer.parseInt(want), 5000));
		ImageView icon = (ImageView) grid.getAdapter().getView(position(grid, 301), null, grid).findViewById(R.id.act_light_btn);
		Node light = hostManager().getNode(301);
		// An on node shows its normal icon and an off node its active icon; the drawable is
		// compared by the resource it was created from.
		assertEquals((int) (light.isOn() ? light.getNormalIcon() : light.getActiveIcon()), shadowOf(icon.getDrawable()).getCreatedFromResId());

		// the categories list only their devices: lights (the app's subsystem 1), curtains (type code 519)
		long lightsInHome = ((List<?>) hostManager().nodes).stream().filter(n -> ((Node) n).getNodeType() == 1).count();
		// Expected count is the host manager's nodes of node type 1; the grid must match it and
		// hold nothing else.
		lights.findViewById(R.id.rbtn2).performClick();
		assertTrue(idleUntil(() -> grid.getAdapter().getCount() == lightsInHome && listsOnly(grid, n -> n.getNodeType() == 1), 5000));
		// Curtains are counted from gateway node rows whose column 2 is "519"; on screen the same
		// value is read back through getState.
		long curtainsInHome = gateway.rows("node").stream().filter(r -> r[2].equals("519")).count();
		lights.findViewById(R.id.rbtn5).performClick();
		assertTrue(idleUntil(() -> grid.getAdapter().getCount() == curtainsInHome && listsOnly(grid, n -> n.getState() == 519), 5000));
	}

	/**
	 * True for an empty grid, which is why callers also check the count.
	 */
	private static boolean listsOnly(GridView grid, java.util.function.Predicate<Node> which) {
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (!which.test((Node) grid.getAdapter().getItem(i))) {
				return false;
			}
		}
		return true;
	}

	@Test
	public void d2_dragADeviceOntoAnotherRoomMovesIt() throws Exception {
		AllLightActivity lights = lights();
		GridView rooms = (GridView) lights.findViewById(R.id.act_roommange12);
		GridView grid = (GridView) lights.findViewById(R.id.activity_content12);
		// Room 1 is selected before node 302 is long-pressed to start the drag.
		tap(rooms, position(rooms, 1));
		longPress(grid, position(grid, 302));
		// getChildAt takes an index among laid-out children, so the first visible position is
		// subtracted; a room that is not laid out gives null.
		View bedroom = rooms.getChildAt(position(rooms, 2) - rooms.getFirstVisiblePosition());
		// Both events go straight to the bedroom tile, and each must report it was handled.
		assertTrue(bedroom.dispatchDragEvent(drag(DragEvent.ACTION_DRAG_STARTED)));
		assertTrue(bedroom.dispatchDragEvent(drag(DragEvent.ACTION_DROP)));
		// Column 1 of a node row is its room id, which is now 2.
		assertTrue(gatewayHas("node", 302, 1, "2"));
	}

	/**
	 * Gets a DragEvent by reflection: it finds a declared obtain with more than two parameters
	 * whose first is an int. Every parameter is filled with its type's zero value (0, 0f, false or
	 * null), and the first is then set to the action. The search fails if the platform classes
	 * have no such overload.
	 */
	private static DragEvent drag(int action) throws Exception {
		for (Method m : DragEvent.class.getDeclaredMethods()) {
			if (m.getName().equals("obtain") && m.getParameterTypes().length > 2 && m.getParameterTypes()[0] == int.class) {
				Object[] args = new Object[m.getParameterTypes().length];
				for (int i = 0; i < args.length; i++) {
					Class<?> t = m.getParameterTypes()[i];
					args[i] = t == int.class ? 0 : t == float.class ? 0f : t == boolean.class ? false : null;
				}
				args[0] = action;
				m.setAccessible(true);
				return (DragEvent) m.invoke(null, args);
			}
		}
		throw new AssertionError("no DragEvent.obtain");
	}

	@Test
	public void d3_roomBarRenamesAndDeletesRooms() {
		AllLightActivity lights = lights();
		GridView rooms = (GridView) lights.findViewById(R.id.act_roommange12);
		// rename: long press the room, "重新命名", type the new name
		longPress(rooms, position(rooms, 2));
		press(alert(), AlertDialog.BUTTON_POSITIVE);
		AlertDialog rename = alert();
		((EditText) rename.findViewById(R.id.act_addbtn)).setText("Study");
		press(rename, AlertDialog.BUTTON_POSITIVE);
		// Column 1 of a room row is its name.
		assertTrue(gatewayHas("room", 2, 1, "Study"));
		// delete from the room's menu: refused while it holds devices, done once it is empty
		assertTrue(menu(rooms, position(rooms, 1), 1));
		assertEquals("房间内有设备,不能删除!", AppDriver.latestToast());
		// Adds an empty room 9 to the gateway, and requestRooms makes the app reload its rooms
		// until the bar shows 5 tiles.
		gateway.put("room", "9", "Attic");
		hostManager().requestRooms();
		assertTrue(idleUntil(() -> rooms.getAdapter().getCount() == 5, 5000));
		assertTrue(menu(rooms, position(rooms, 9), 1));
		press(alert(), AlertDialog.BUTTON_POSITIVE);
		// Room 9 is gone after confirming, and room 1 is still there.
		assertTrue(idleUntil(() -> gateway.row("room", 9) == null, 5000));
		assertNotNull(gateway.row("room", 1));
	}

	/** A long press as the grid does it: its listener, then (if not consumed) the item's context menu; picks item index. */
	static boolean menu(AdapterView<?> grid, int pos, int index) {
		AppDriver.idle(100);
		View tile = grid.getChildAt(pos - grid.getFirstVisiblePosition());
		if (tile == null || grid.getOnItemLongClickListener() != null
				&& grid.getOnItemLongClickListener().onItemLongClick(grid, tile, pos, pos)
				|| !grid.showContextMenuForChild(tile)) {
			return false;
		}
		shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(index);
		return true;
	}

	@Test
	public void d4_pairingSwitchOpensAndClosesThe433Network() {
		AllLightActivity lights = lights();
		CheckBox pairing = (CheckBox) lights.findViewById(R.id.weather_on_off);
		pairing.performClick();
		// Frames are hex strings matched by pattern, where ".." matches any byte. The frame from
		// opening ends in 01, and the frame from closing ends in 00.
		assertTrue(idleUntil(() -> gateway.frames().stream().anyMatch(f -> f.matches("030000..(..)00012c01")), 5000));
		// The "idflag" preference must exist and be 0 after opening; the -1 default makes a
		// missing key fail.
		assertEquals(0, lights.getSharedPreferences("myint", Context.MODE_PRIVATE).getInt("idflag", -1));
		pairing.performClick();
		assertTrue(idleUntil(() -> gateway.frames().stream().anyMatch(f -> f.matches("030000..(..)00012c00")), 5000));
	}

	@Test
	public void d5_curtainOpensClosesAndStops() {
		AllLightActivity lights = lights();
		GridView grid = (GridView) lights.findViewById(R.id.activity_content12);
		tap(grid, position(grid, 306));
		// Tapping the curtain opens its control dialog.
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The state image's drawable level follows each command: open 1, pause 2, close 0, the
		// same values the gateway stores as power.
		ImageView state = (ImageView) dialog.findViewById(R.id.butImageState);
		dialog.findViewById(R.id.btn_open).performClick();
		assertTrue(gatewayHas("node", 306, 3, "1"));
		assertEquals(1, state.getDrawable().getLevel());
		dialog.findViewById(R.id.btn_pause).performClick();
		assertTrue(gatewayHas("node", 306, 3, "2"));
		assertEquals(2, state.getDrawable().getLevel());
		dialog.findViewById(R.id.btn_close).performClick();
		assertTrue(gatewayHas("node", 306, 3, "0"));
		assertEquals(0, state.getDrawable().getLevel());
	}

	@Test
	public void d6_socketSwitchesOnAndOff() {
		AllLightActivity lights = lights();
		GridView grid = (GridView) lights.findViewById(R.id.activity_content12);
		// The test works from either initial state: the second tap expects the opposite of the
		// first.
		String first = "1".equals(power(308)) ? "0" : "1";
		tap(grid, position(grid, 308));
		assertTrue(gatewayHas("node", 308, 3, first));
		assertTrue(shows(grid, 308, Integer.parseInt(first)));
		tap(grid, position(grid, 308));
		assertTrue(gatewayHas("node", 308, 3, "1".equals(first) ? "0" : "1"));
	}

	@Test
	public void d7_doorLockLocksWithATapAndOpensOnlyWithTheSecurityPassword() {
		AllLightActivity lights = lights();
		GridView grid = (GridView) lights.findViewById(R.id.activity_content12);
		// An open lock is locked with a tap first, so the rest of the test starts from a closed
		// lock.
		if ("1".equals(power(310))) {
			tap(grid, position(grid, 310));
			assertTrue(gatewayHas("node", 310, 3, "0"));
			assertTrue(shows(grid, 310, 0));
		}
		tap(grid, position(grid, 310));
		// the gateway's answer to the password request the tap sent
		assertTrue(idleUntil(() -> lights.getSharedPreferences("sp_security", 0).contains("security"), 5000));
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText password = (EditText) dialog.findViewById(R.id.dialog_edittext);
		// This password is rejected: the toast appears and the gateway keeps power "0".
		password.setText("0000");
		dialog.findViewById(R.id.btn_alert_dialog_confirm).performClick();
		assertEquals("输入密码错误", AppDriver.latestToast());
		assertEquals("0", power(310));
		// The accepted password is the gateway's "security" setting.
		password.setText(gateway.setting("security"));
		dialog.findViewById(R.id.btn_alert_dialog_confirm).performClick();
		assertTrue(gatewayHas("node", 310, 3, "1"));
		assertTrue(idleUntil(() -> hostManager().getNode(310).isOn(), 5000));
		// The lock node's state is 10, the value its gateway row keeps in column 2 (see
		// doorLockRefusesAnEmptyPassword).
		assertEquals(10, hostManager().getNode(310).getState());
		tap(grid, position(grid, 310));
		assertTrue(gatewayHas("node", 310, 3, "0"));
	}

	// ---------------------------------------------------------------- D8-D13

	/** Settings, then one of its tabs (the radio buttons every settings screen shows). */
	private <T extends android.app.Activity> T settingsTab(int tab, Class<T> screen) {
		// Logs in, then opens the settings tab with this id and waits for the given screen.
		return AppDriver.settingsTab(AppDriver.loginToHome(gateway), tab, screen);
	}

	/** Settings, scenes, a scene's "timing" menu, then the talkback bar's TV button: the TV list. */
	private TvActivity tvList() {
		// Menu item 5 of the scene at grid position 1 opens its timing screen; the assert fails if
		// the menu did not show.
		com.lansalin.ui.SceneModeActivity scenes = settingsTab(R.id.activity_scenemode, com.lansalin.ui.SceneModeActivity.class);
		GridView grid = (GridView) scenes.findViewById(R.id.act_scene_gridview);
		assertTrue(menu(grid, 1, 5));
		android.app.Activity timing = AppDriver.next(com.lansalin.ui.SceneTimingActivity.class, 5000);
		timing.findViewById(R.id.talkback_tv).performClick();
		return AppDriver.next(TvActivity.class, 5000);
	}

	@Test
	public void d8_perCategoryScreensListAndOperateTheirDevices() {
		TvActivity tv = tvList();
		tv.findViewById(R.id.activity_lightcontorl).performClick();
		LightControlActivity lightScreen = AppDriver.next(LightControlActivity.class, 5000);
		GridView grid = (GridView) lightScreen.findViewById(R.id.activity_content);
		// The light screen lists exactly the host manager's type-1 nodes, and the loop checks that
		// each item has that type.
		assertEquals(hostManager().getNodes(1).size(), grid.getAdapter().getCount());
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			assertEquals(1, ((Node) grid.getAdapter().getItem(i)).getNodeType());
		}
		String want = "1".equals(power(303)) ? "0" : "1";
		tap(grid, position(grid, 303));
		assertTrue(gatewayHas("node", 303, 3, want));
		lightScreen.findViewById(R.id.activity_lightcontorl_curtain).performClick();
		CurtainActivity curtains = AppDriver.next(CurtainActivity.class, 5000);
		GridView curtainGrid = (GridView) curtains.findViewById(R.id.activity_content);
		// The gateway holds two curtains, and the curtain screen must list both.
		assertEquals(2, curtainGrid.getAdapter().getCount());
		tap(curtainGrid, position(curtainGrid, 307));
		// The curtain dialog's open button sets node 307's power to "1".
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_open).performClick();
		assertTrue(gatewayHas("node", 307, 3, "1"));
		curtains.findViewById(R.id.activity_lightcontorl_all).performClick();
		NodeControllActivity all = AppDriver.next(NodeControllActivity.class, 5000);
		// The all-devices screen lists every node the host manager knows.
		assertEquals(hostManager().nodes.size(), ((GridView) all.findViewById(R.id.activity_content)).getAdapter().getCount());
	}

	@Test
	public void d9_socketTimersListAddEditDelete() {
		SocketTimerActivity sockets = settingsTab(R.id.activity_scenemode_timing, SocketTimerActivity.class);
		GridView grid = (GridView) sockets.findViewById(R.id.act_scene_gridview);
		// Waits until the host manager has loaded timers, so the socket's timer list is filled
		// when it opens.
		assertTrue(idleUntil(() -> !hostManager().timers.isEmpty(), 5000));
		assertTrue(menu(grid, position(grid, 308), 0));
		TimerEventSettintActivity2 timers = AppDriver.next(TimerEventSettintActivity2.class, 5000);
		ListView list = (ListView) timers.findViewById(R.id.timer_list);
		// Socket 308 starts with one timer.
		assertEquals(1, list.getAdapter().getCount());
		int before = gateway.rows("timer").size();
		// add
		timers.findViewById(R.id.irc_add).performClick();
		timers.findViewById(R.id.btn02_switch).performClick();
		timers.findViewById(R.id.timer_add).performClick();
		assertTrue(idleUntil(() -> gateway.rows("timer").size() == before + 1 && list.getAdapter().getCount() == 2, 5000));
		// The new row is read at index before, i.e. the test expects rows in insertion order.
		// Column 3 is the node address and column 4 the switch value that btn02 chose.
		String[] added = gateway.rows("timer").get(before);
		assertEquals("308", added[3]);
		assertEquals("1", added[4]);
		// edit the first one: switch it off
		list.performItemClick(null, 0, 0);
		timers.findViewById(R.id.btn03_switch).performClick();
		timers.findViewById(R.id.timer_update).performClick();
		assertTrue(gatewayHas("timer", 1, 4, "0"));
		// delete it
		timers.findViewById(R.id.irc_cancle).performClick();
		list.getAdapter().getView(0, null, list).findViewById(R.id.timer_item_del).performClick();
		assertTrue(idleUntil(() -> gateway.row("timer", 1) == null, 5000));
		// The list drops back to one item after the delete.
		assertEquals(1, list.getAdapter().getCount());
	}

	/** Home's IR button: the remote screen, its pages laid out. */
	private IrcControlActivity remote() {
		HomeActivity home = AppDriver.loginToHome(gateway);
		home.findViewById(R.id.activity_home_btxt2).performClick();
		IrcControlActivity irc = AppDriver.next(IrcControlActivity.class, 5000);
		// The 100 ms idle lets the pager lay out its pages before page() searches them.
		AppDriver.idle(100);
		return irc;
	}

	@Test
	public void d10_remotePagesSendAndLearnKeys() {
		IrcControlActivity irc = remote();
		GridView remotes = (GridView) irc.findViewById(R.id.activity_ircgrid);
		ViewPager pager = (ViewPager) irc.findViewById(R.id.linearlayout2);
		// Selects the first remote; keys pressed afterwards are recorded under that remote's id.
		tap(remotes, 0);
		// The id of the first IR row whose column 1 (IR type) is "1".
		int tvId = Integer.parseInt(gateway.rows("ir").stream().filter(r -> r[1].equals("1")).findFirst().get()[0]);
		page(pager, R.id.button3).performClick();
		// irkey rows are keyed "remoteId/keyCode"; a pressed key is recorded as "sent".
		assertTrue(idleUntil(() -> "sent".equals(irkey(tvId + "/12")), 5000));
		// After btn03, a pressed key is recorded as "learned" instead of "sent".
		irc.findViewById(R.id.btn03).performClick();
		page(pager, R.id.button4).performClick();
		assertTrue(idleUntil(() -> "learned".equals(irkey(tvId + "/20")), 5000));
		// the air conditioner page: its remotes, mode and temperature
		irc.findViewById(R.id.btn02).performClick();
		int acId = pickRemote(pager, remotes, 2, "3");
		page(pager, R.id.button_control01).performClick();
		assertTrue(idleUntil(() -> "sent".equals(irkey(acId + "/1")), 5000));
		((Spinner) page(pager, R.id.spinner01)).setSelection(1);
		assertTrue(idleUntil(() -> "sent".equals(irkey(acId + "/30")), 5000));
		// the music page: its remotes (IR type 8), a key
		int musicId = pickRemote(pager, remotes, 3, "8");
		page(pager, R.id.button3).performClick();
		assertTrue(idleUntil(() -> "sent".equals(irkey(musicId + "/12")), 5000));
	}

	/** Turns the pager to a page, checks that the grid lists the stand-in's remote of that IR type first, and picks it. */
	private int pickRemote(ViewPager pager, GridView remotes, int page, String irType) {
		// Turns the pager to the page, idles so it is laid out, then takes the id of the first IR
		// row of this type. It asserts that the grid's first item carries that id in getMode
		// before tapping it.
		pager.setCurrentItem(page);
		AppDriver.idle(100);
		int id = Integer.parseInt(gateway.rows("ir").stream().filter(r -> r[1].equals(irType)).findFirst().get()[0]);
		assertEquals(id, ((com.lansalin.entity.RoomSettings) remotes.getAdapter().getItem(0)).getMode());
		tap(remotes, 0);
		return id;
	}

	/** A view of one of the pager's pages (each page is an embedded activity's window, a separate id space). */
	private static View page(ViewPager pager, int id) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			View v = pager.getChildAt(i).findViewById(id);
			if (v != null) {
				return v;
			}
		}
		return null;
	}

	/**
	 * Returns column 1, the key's status, of the irkey row whose column 0 is "remoteId/keyCode",
	 * such as "12/30"; returns null if no such key has been recorded.
	 */
	private String irkey(String key) {
		for (String[] r : gateway.rows("irkey")) {
			if (r[0].equals(key)) {
				return r[1];
			}
		}
		return null;
	}

	@Test
	public void d11_irDevicesAddEditDelete() {
		IRCEditActivity list = settingsTab(R.id.activity_irc_setting, IRCEditActivity.class);
		GridView grid = (GridView) list.findViewById(R.id.act_ircedit_gridview);
		int before = gateway.rows("ir").size();
		// Position 0 is the add tile, which opens an empty editor.
		tap(grid, 0);
		IRCSetEditActivity add = AppDriver.next(IRCSetEditActivity.class, 5000);
		AppDriver.idle(100);
		((EditText) add.findViewById(R.id.editTe11)).setText("卧室电视");
		add.findViewById(R.id.irc_add).performClick();
		assertTrue(idleUntil(() -> gateway.rows("ir").size() == before + 1, 5000));
		String[] row = gateway.rows("ir").get(before);
		// Column 4 of an IR row is its name.
		assertEquals("卧室电视", row[4]);
		// edit the first remote
		list = AppDriver.next(IRCEditActivity.class, 5000);
		GridView grid2 = (GridView) list.findViewById(R.id.act_ircedit_gridview);
		// The grid shows one tile more than the remotes, the add tile at position 0, so the first
		// remote is at position 1.
		assertTrue(idleUntil(() -> grid2.getAdapter().getCount() == before + 2, 5000));
		String firstId = gateway.rows("ir").get(0)[0];
		// Menu item 0 edits the remote; menu item 1 below deletes it, with a confirmation alert.
		assertTrue(menu(grid2, 1, 0));
		IRCSetEditActivity edit = AppDriver.next(IRCSetEditActivity.class, 5000);
		AppDriver.idle(100);
		((EditText) edit.findViewById(R.id.editTe11)).setText("客厅电视");
		edit.findViewById(R.id.irc_update).performClick();
		assertTrue(gatewayHas("ir", Integer.parseInt(firstId), 4, "客厅电视"));
		// delete it
		list = AppDriver.next(IRCEditActivity.class, 5000);
		assertTrue(menu((GridView) list.findViewById(R.id.act_ircedit_gridview), 1, 1));
		press(alert(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(idleUntil(() -> gateway.row("ir", Integer.parseInt(firstId)) == null, 5000));
	}

	@Test
	public void d12_tvListKeptOnTheDevice() {
		TvActivity tv = tvList();
		GridView grid = (GridView) tv.findViewById(R.id.act_roommange_grid);
		// The last tile of the TV grid is the add tile.
		int add = grid.getAdapter().getCount() - 1;
		tap(grid, add);
		AlertDialog dialog = alert();
		((EditText) dialog.findViewById(R.id.act_addbtn)).setText("Sofa TV");
		press(dialog, AlertDialog.BUTTON_POSITIVE);
		// DeviceListStore reads the list the app keeps on the device, not the gateway.
		List<?> kept = new DeviceListStore(tv).loadDevices();
		// The new TV is second to last, before the entry that the add tile shows, since the grid's
		// count equals the kept list's size.
		assertEquals("Sofa TV", ((Area) kept.get(kept.size() - 2)).getName());
		assertEquals(kept.size(), grid.getCount()); // the grid shows it
		// rename and delete it by its long-press menu
		int pos = kept.size() - 2;
		longPress(grid, pos);
		press(alert(), AlertDialog.BUTTON_POSITIVE);
		AlertDialog rename = alert();
		((EditText) rename.findViewById(R.id.act_addbtn)).setText("Bed TV");
		press(rename, AlertDialog.BUTTON_POSITIVE);
		assertEquals("Bed TV", ((Area) new DeviceListStore(tv).loadDevices().get(pos)).getName());
		longPress(grid, pos);
		// In the long-press menu, the neutral button picks delete; the next alert confirms it.
		press(alert(), AlertDialog.BUTTON_NEUTRAL);
		press(alert(), AlertDialog.BUTTON_POSITIVE);
		assertEquals(kept.size() - 1, new DeviceListStore(tv).loadDevices().size());
		assertEquals(kept.size() - 1, grid.getCount());
	}

	@Test
	public void d13_displayOnlyScreensOpenWithTheirViews() {
		IrcControlActivity irc = remote();
		ViewPager pager = (ViewPager) irc.findViewById(R.id.linearlayout2);
		// The remote pager has four pages; pages 1 and 3 are checked only after being turned to
		// and laid out.
		assertEquals(4, pager.getAdapter().getCount());
		assertNotNull(page(pager, R.id.irc_item45));
		pager.setCurrentItem(1);
		AppDriver.idle(100);
		assertNotNull(page(pager, R.id.button15a));
		pager.setCurrentItem(3);
		AppDriver.idle(100);
		assertNotNull(page(pager, R.id.irc_i01));
		// the screens reached by their manifest entries and the bottom bars
		StbInterfaceActivity stb = Robolectric.buildActivity(StbInterfaceActivity.class).setup().get();
		stb.findViewById(R.id.activity_condition).performClick();
		ConditionActivity condition = AppDriver.next(ConditionActivity.class, 5000);
		assertNotNull(condition.findViewById(R.id.activity_down_home));
		NewIrcControlActivity newAir = Robolectric.buildActivity(NewIrcControlActivity.class).setup().get();
		assertNotNull(newAir.findViewById(R.id.irc_btn_linear7));
		assertNotNull(Robolectric.buildActivity(AllNodeControlActivity.class).setup().get().findViewById(R.id.activity_content));
	}

	// ---------------------------------------------------------------- rules

	/** True once the gateway got a 01 02 frame for this node with this value. */
	private boolean switched(int address, int value) {
		// Builds the frame body from the address split into low and high bytes, then the value.
		// Example: address 301 is 0x012D and value 1, which gives "01022d010100".
		String body = String.format("0102%02x%02x%02x00", address & 0xFF, address >> 8, value);
		// Matches with endsWith, because each frame carries a prefix before this body.
		return idleUntil(() -> gateway.frames().stream().anyMatch(f -> f.endsWith(body)), 5000);
	}

	@Test
	public void eachDeviceTypeSendsItsSwitchCommand() {
		AllLightActivity lights = lights();
		GridView grid = (GridView) lights.findViewById(R.id.activity_content12);
		// on/off nodes toggle: light, one-key switch, socket, IR forwarder, a node of no known type
		for (int address : new int[] { 301, 305, 308, 311, 327 }) {
			// Each on/off node must get the opposite of its current power.
			int want = "1".equals(power(address)) ? 0 : 1;
			tap(grid, position(grid, address));
			assertTrue("node " + address, switched(address, want));
		}
		// a scene switch always sends 1
		tap(grid, position(grid, 321));
		// Node 321 gets 1, whatever its current state.
		assertTrue(switched(321, 1));
		// a curtain sends 1 open, 2 stop, 0 close from its dialog
		tap(grid, position(grid, 307));
		Dialog curtain = ShadowDialog.getLatestDialog();
		curtain.findViewById(R.id.btn_pause).performClick();
		// The pause button sends 2.
		assertTrue(switched(307, 2));
		// an open door lock is locked with 0; a closed one first asks for the security password
		if ("1".equals(power(310))) {
			tap(grid, position(grid, 310));
			assertTrue(switched(310, 0));
			assertTrue(shows(grid, 310, 0));
		}
		tap(grid, position(grid, 310));
		// A closed lock's tap leads to an fd07 request and a password dialog, not a switch frame.
		assertTrue(idleUntil(() -> gateway.requests().contains("fd07"), 5000));
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edittext));
	}

	@Test
	public void atMostFiveTimersPerSocket() {
		// Adds timers 10 to 13 for node 308, at "06:00" to "09:00" (i - 4 gives 6..9). Together
		// with the socket's existing timer this makes five.
		for (int i = 10; i < 14; i++) {
			gateway.put("timer", "" + i, "", "1", "308", "1", "1", "0" + (i - 4) + ":00", "0");
		}
		SocketTimerActivity sockets = settingsTab(R.id.activity_scenemode_timing, SocketTimerActivity.class);
		GridView grid = (GridView) sockets.findViewById(R.id.act_scene_gridview);
		// Waits until the host manager holds every gateway timer, so the list shows all five.
		assertTrue(idleUntil(() -> hostManager().timers.size() == gateway.rows("timer").size(), 5000));
		assertTrue(menu(grid, position(grid, 308), 0));
		TimerEventSettintActivity2 timers = AppDriver.next(TimerEventSettintActivity2.class, 5000);
		assertEquals(5, ((ListView) timers.findViewById(R.id.timer_list)).getAdapter().getCount());
		timers.findViewById(R.id.irc_add).performClick();
		timers.findViewById(R.id.timer_add).performClick();
		AppDriver.idle(300);
		assertEquals("定时数目不能大于5条", AppDriver.latestToast());
		// The sixth timer is refused in the app, and no 0605 request reaches the gateway.
		assertTrue(!gateway.requests().contains("0605"));
	}

	@Test
	public void doorLockRefusesAnEmptyPassword() {
		// Rewrites node 310 with power "0" in column 3, a closed lock, so the tap asks for the
		// password.
		gateway.put("node", "310", "1", "10", "0", "Front door", "0", "1", "0", "0", "0");
		AllLightActivity lights = lights();
		GridView grid = (GridView) lights.findViewById(R.id.activity_content12);
		tap(grid, position(grid, 310));
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btn_alert_dialog_confirm).performClick();
		AppDriver.idle(300);
		assertEquals("密码不能为空", AppDriver.latestToast());
		// The dialog stays open after the refusal, and the lock stays closed.
		assertTrue(dialog.isShowing());
		assertEquals("0", power(310));
	}

	@Test
	public void roomNamesMustBeNewAndNotEmpty() {
		AllLightActivity lights = lights();
		GridView rooms = (GridView) lights.findViewById(R.id.act_roommange12);
		String old = gateway.row("room", 2)[1];
		// Tries an empty name, then the room's current name, and expects each refused with its own
		// toast.
		for (String name : new String[] { "", old }) {
			longPress(rooms, position(rooms, 2));
			press(alert(), AlertDialog.BUTTON_POSITIVE);
			AlertDialog rename = alert();
			((EditText) rename.findViewById(R.id.act_addbtn)).setText(name);
			press(rename, AlertDialog.BUTTON_POSITIVE);
			assertEquals(name.isEmpty() ? "房间名称不能为空" : "这个房间的名字已经有了,请输入别的名字", AppDriver.latestToast());
		}
		AppDriver.idle(300);
		// No 0804 request is sent, and the stored name is unchanged.
		assertTrue(!gateway.requests().contains("0804"));
		assertEquals(old, gateway.row("room", 2)[1]);
	}

	/** Rows drawn for every item, with or without the sizes a screen hands the adapter. */
	@Test
	public void adapterRowsDrawWithTheirNamesAndSizes() {
		Context context = RuntimeEnvironment.getApplication();
		FrameLayout parent = new FrameLayout(context);
		SceneTiming timing = new SceneTiming();
		timing.setSceneName("Wake");
		View row = new DeviceListAdapter(context, Arrays.asList(timing)).getView(0, null, parent);
		assertEquals("Wake", ((TextView) row.findViewById(R.id.act_scene_textname)).getText().toString());
		Area room = new Area();
		room.setName("Hall");
		View tile = new ShortcutAdapter(context, Arrays.asList(room)).getView(0, null, parent);
		assertTrue(((TextView) tile.findViewById(R.id.act_sceneshort_textname)).getTextSize() > 0);
		// MATCH_PARENT width, height 133; the adapter that is given this layout uses its height
		// for the tile.
		AbsListView.LayoutParams cell = new AbsListView.LayoutParams(-1, 133);
		assertEquals(133, new ShortcutAdapter(context, Arrays.asList(room), cell, 1280).getView(0, null, parent).getLayoutParams().height);
		Doorlock lock = new Doorlock();
		DoorlockAdapter locks = new DoorlockAdapter();
		// The adapter accepts null for its other two lists and tags each row view with its item.
		locks.updateItems(Arrays.asList(lock), null, null);
		assertEquals(lock, locks.getView(0, null, parent).getTag());
	}

	@Test
	public void numberPageKeysSendCodes30To44() {
		IrcControlActivity irc = remote();
		GridView remotes = (GridView) irc.findViewById(R.id.activity_ircgrid);
		ViewPager pager = (ViewPager) irc.findViewById(R.id.linearlayout2);
		tap(remotes, 0);
		// The remote's id, read from the first grid item's getMode, as pickRemote checks.
		int id = ((com.lansalin.entity.RoomSettings) remotes.getAdapter().getItem(0)).getMode();
		pager.setCurrentItem(1);
		AppDriver.idle(100);
		// Fifteen number-page keys in order: button1a sends code 30, and button15a sends code 44.
		int[] keys = { R.id.button1a, R.id.button2a, R.id.button3a, R.id.button4a, R.id.button5a, R.id.button6a,
				R.id.button7a, R.id.button8a, R.id.button9a, R.id.button10a, R.id.button11a, R.id.button12a,
				R.id.button13a, R.id.button14a, R.id.button15a };
		for (int i = 0; i < keys.length; i++) {
			page(pager, keys[i]).performClick();
			String key = id + "/" + (30 + i);
			assertTrue(key, idleUntil(() -> "sent".equals(irkey(key)), 5000));
		}
	}
}
