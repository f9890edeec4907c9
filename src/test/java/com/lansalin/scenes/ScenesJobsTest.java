/*
 * Drives the scene, schedule, socket-timer and home-shortcut screens under Robolectric against a
 * gateway started fresh for each test, then checks both what the screens show and the rows and
 * request frames the gateway records. Each test starts from the home screen reached in setUp and
 * opens screens through AppDriver helpers, context-menu picks and long-presses. Most tests finish
 * by polling with idleUntil until the gateway tables and the adapters agree. The private helpers
 * read gateway tables by column index into short strings, so the assertions compare plain text.
 */
package com.lansalin.scenes;

import static com.lansalin.support.AppDriver.hostManager;
import static com.lansalin.support.AppDriver.idleUntil;
import static com.lansalin.support.AppDriver.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ContextMenu;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.lansalin.R;
import com.lansalin.entity.DeviceConfig;
import com.lansalin.entity.Node;
import com.lansalin.entity.Scene;
import com.lansalin.entity.ShortCut;
import com.lansalin.stubs.HomeGateway;
import com.lansalin.support.AppDriver;
import com.lansalin.ui.CameraModeActivity;
import com.lansalin.ui.DeviceManagerActivity;
import com.lansalin.ui.HomeActivity;
import com.lansalin.ui.SceneControlActivity;
import com.lansalin.ui.SceneModeActivity;
import com.lansalin.ui.SceneModeDefineActivity;
import com.lansalin.ui.SceneSwitchDefineActivity;
import com.lansalin.ui.SceneTimingActivity;
import com.lansalin.ui.SocketTimerActivity;
import com.lansalin.ui.TimerEventSettintActivity;
import com.lansalin.ui.TvActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** R6-R11 and H6 through the scene screens against the stand-in gateway; then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ScenesJobsTest {
	/**
	 * Created anew for every test; its tables (scene, scenenode, schedule, timer, shortcut, node)
	 * and recorded requests are what the assertions read.
	 */
	private HomeGateway gateway;
	private HomeActivity home;

	@Before
	public void setUp() throws Exception {
		// Login needs a running gateway, so startGateway must come before loginToHome.
		gateway = AppDriver.startGateway();
		home = AppDriver.loginToHome(gateway);
	}

	@After
	public void tearDown() {
		// Runs after every test, passed or failed, so no gateway is left running into the next
		// test.
		AppDriver.shutdown(gateway);
	}

	private SceneModeActivity scenesTab() {
		// The scene list, opened from the home screen's settings entry with the id
		// R.id.activity_scenemode.
		return AppDriver.settingsTab(home, R.id.activity_scenemode, SceneModeActivity.class);
	}

	/** Scene modes tab, long-press the third scene, "scene timing"; its talkback bar opens the scene grid. */
	private CameraModeActivity sceneGrid() {
		SceneModeActivity screen = scenesTab();
		// Position 2 is the third cell, and menu item 6 is the choice that opens
		// SceneTimingActivity, which the next line waits up to 5000 ms for.
		menu(screen, grid(screen, R.id.act_scene_gridview), 2, 6);
		SceneTimingActivity timing = AppDriver.next(SceneTimingActivity.class, 5000);
		timing.findViewById(R.id.talkback_contextual_model).performClick();
		return AppDriver.next(CameraModeActivity.class, 5000);
	}

	private static GridView grid(Activity screen, int id) {
		return (GridView) screen.findViewById(id);
	}

	/** Long-press a cell (the grid is registered for the context menu), then pick the menu item. */
	private static void menu(Activity screen, GridView grid, int position, int item) {
		// If the grid were not long-clickable, the app could never show this menu, so the test
		// refuses to bypass that step.
		assertTrue(grid.isLongClickable());
		// The menu info has no target view and uses the cell position as both position and id, so
		// a handler that reads getMenuInfo sees the chosen cell.
		final ContextMenu.ContextMenuInfo info = new AdapterView.AdapterContextMenuInfo(null, position, position);
		// getMenuInfo is overridden so the bare item carries the cell position, as an item from a
		// real long-press menu would.
		RoboMenuItem menuItem = new RoboMenuItem(item) {
			@Override
			public ContextMenu.ContextMenuInfo getMenuInfo() {
				return info;
			}
		};
		// The handler is called directly and no menu is inflated, so the item number must match
		// the id the screen switches on.
		screen.onContextItemSelected(menuItem);
	}

	private static AlertDialog alert() {
		// Returns the most recently shown AlertDialog, whichever step opened it, or null when none
		// was shown; roomPickerWithoutRooms relies on that null.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** A dialog button: its listener runs from the main looper. */
	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Without idling the main looper, work posted by the button listener would not have run
		// before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Integer sceneId(String name) {
		// Column 0 of a scene row is the id and column 1 the name. The first matching row wins,
		// and null means no match yet, which the Party polls wait on.
		for (String[] s : gateway.rows("scene")) {
			if (s[1].equals(name)) {
				return Integer.valueOf(s[0]);
			}
		}
		return null;
	}

	/** The gateway's members of a scene, "addr=state". */
	private List<String> members(int sceneId) {
		List<String> out = new ArrayList<String>();
		for (String[] m : gateway.rows("scenenode")) {
			// A scenenode row holds the scene id, the node address and the state, so scene 2 with
			// node 304 on yields "304=1". Ids are compared as text.
			if (m[0].equals(String.valueOf(sceneId))) {
				out.add(m[1] + "=" + m[2]);
			}
		}
		return out;
	}

	private List<String> schedules(int sceneId) {
		List<String> out = new ArrayList<String>();
		for (String[] s : gateway.rows("schedule")) {
			// Column 2 is the scene id. The output joins the label in column 1 with the time in
			// column 3, which puts the minute first: 22:15 becomes "15 22 * * *".
			if (s[2].equals(String.valueOf(sceneId))) {
				out.add(s[1] + "|" + s[3]);
			}
		}
		return out;
	}

	private static int nodePosition(GridView grid, int address) {
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (((Node) grid.getAdapter().getItem(i)).getAddress() == address) {
				return i;
			}
		}
		// Throwing instead of returning -1 makes a missing node fail at the lookup, rather than
		// later as a click on a bad position.
		throw new AssertionError("node " + address + " not in the grid");
	}

	/** No node is listed twice. */
	private static boolean eachOnce(GridView grid) {
		java.util.Set<Integer> seen = new java.util.HashSet<Integer>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// Set.add returns false on a repeated address, so the first duplicate ends the scan;
			// an empty grid counts as true.
			if (!seen.add(((Node) grid.getAdapter().getItem(i)).getAddress())) {
				return false;
			}
		}
		return true;
	}

	private static int scenePosition(GridView grid, int sceneId) {
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (((Scene) grid.getAdapter().getItem(i)).getSceneId() == sceneId) {
				return i;
			}
		}
		throw new AssertionError("scene " + sceneId + " not in the grid");
	}

	private static void tap(GridView grid, int position) {
		// Clicks with a null view and the position used as the id, so a handler that reads the
		// clicked view would get null.
		grid.performItemClick(null, position, position);
	}

	private boolean sent(String typeCmd) {
		// Matches only the type-and-command string, such as "0205", and says nothing about the
		// request body.
		return gateway.requests().contains(typeCmd);
	}

	/** A frame of this type and command was sent whose CSV body holds the row. */
	private boolean sentRow(String typeCmd, String row) {
		StringBuilder hex = new StringBuilder();
		// Each byte of the row plus CRLF becomes two lowercase hex digits, so "304,1" becomes
		// 3330342c310d0a. Because of the CRLF, the row must end a line: "304,10" would not match.
		for (byte b : (row + "\r\n").getBytes()) {
			hex.append(String.format("%02x", b));
		}
		// A frame matches when its type and command start at character 12 and the hex row appears
		// anywhere after that. Every frame sent during the test is searched.
		return gateway.frames().stream().anyMatch(f -> f.startsWith(typeCmd, 12) && f.contains(hex));
	}

	/** The timer rows of a socket, "state time". */
	private List<String> timers(int socket) {
		List<String> out = new ArrayList<String>();
		for (String[] t : gateway.rows("timer")) {
			// Column 3 is the socket address, column 4 the state and column 6 the time, so socket
			// 309 switched on at 06:05 reads "1 06:05".
			if (t[3].equals(String.valueOf(socket))) {
				out.add(t[4] + " " + t[6]);
			}
		}
		return out;
	}

	@Test
	public void r6_scenesListRenameDeleteAdd() {
		SceneModeActivity screen = scenesTab();
		GridView grid = grid(screen, R.id.act_scene_gridview);
		// One cell per scene row. The steps below assume four scenes, so deleting one leaves 3.
		assertEquals(gateway.rows("scene").size(), grid.getAdapter().getCount());

		// Cell 1 is scene 2, which is why the poll reads the scene row with id 2.
		menu(screen, grid, 1, 1); // rename
		((EditText) alert().findViewById(R.id.act_addbtn)).setText("Away");
		press(alert(), DialogInterface.BUTTON_POSITIVE);
		// Both the gateway row and the adapter item must carry the new name, so the poll covers
		// both the request and the list refresh.
		assertTrue(idleUntil(() -> "Away".equals(gateway.row("scene", 2)[1])
				&& "Away".equals(((Scene) grid.getAdapter().getItem(1)).getSceneName()), 5000));
		assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing)); // no empty dialog left behind

		// Cell 3 is scene 4; once the delete is confirmed, its row is gone and the list drops to
		// three cells.
		menu(screen, grid, 3, 4); // delete
		press(alert(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(idleUntil(() -> gateway.row("scene", 4) == null && grid.getAdapter().getCount() == 3, 5000));

		CameraModeActivity scenes = sceneGrid(); // the grid whose first cell adds a scene
		GridView cells = grid(scenes, R.id.act_scene_gridview);
		// The scene grid puts an add cell before the scenes, hence 1 + 3 after the delete and 1 +
		// 4 once Party is added.
		assertEquals(1 + 3, cells.getAdapter().getCount());
		tap(cells, 0);
		((EditText) alert().findViewById(R.id.act_login_iptext)).setText("Party");
		press(alert(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(idleUntil(() -> sceneId("Party") != null && cells.getAdapter().getCount() == 1 + 4, 5000));
	}

	@Test
	public void r7_sceneDevicesAddSetDeleteSave() {
		// the device manager's room taps reload the device list twice; the candidates still list each device once
		DeviceManagerActivity devices = AppDriver.settingsTab(home, R.id.device_setting_btn, DeviceManagerActivity.class);
		ListView rooms = (ListView) devices.findViewById(R.id.room_lv);
		GridView all = grid(devices, R.id.device_gv);
		// Picking room 2 narrows the device grid below the node count, and room 0 brings back
		// every node. Both reloads finish before the scene screen opens.
		rooms.performItemClick(null, 2, 2);
		assertTrue(idleUntil(() -> all.getAdapter().getCount() < gateway.rows("node").size(), 5000));
		rooms.performItemClick(null, 0, 0);
		assertTrue(idleUntil(() -> all.getAdapter().getCount() == gateway.rows("node").size(), 5000));

		SceneModeActivity screen = scenesTab();
		menu(screen, grid(screen, R.id.act_scene_gridview), 1, 2); // scene 2: 301, 302, 308 off
		// Menu item 2 on cell 1 opens the member screen for scene 2.
		SceneModeDefineActivity define = AppDriver.next(SceneModeDefineActivity.class, 5000);
		GridView chosen = grid(define, R.id.activity_scene_xuanzhong);
		// The chosen grid fills only after the gateway answers, so its count is polled rather than
		// read at once.
		assertTrue(idleUntil(() -> chosen.getAdapter().getCount() == 3, 5000));

		GridView nodes = grid(define, R.id.activity_scene_dingyi);
		assertTrue(eachOnce(nodes));
		define.findViewById(R.id.activity_scenemode_rooid).performClick();
		// Choosing from the room picker refills the candidate grid, which must then be non-empty
		// and free of repeats.
		shadowOf(alert()).clickOnItem(2); // the kitchen's candidates
		assertTrue(nodes.getAdapter().getCount() > 0 && eachOnce(nodes));
		// Ticking 304 and then pressing the move button appends it as the fourth chosen cell, so
		// position 3 below is 304.
		tap(nodes, nodePosition(nodes, 304));
		define.findViewById(R.id.activity_define_scenemode_you).performClick();
		assertEquals(4, chosen.getAdapter().getCount());
		tap(chosen, 3); // 304 off -> on
		// Saving sends the whole chosen list, so the poll waits for four members with 304 now on.
		define.findViewById(R.id.activity_define_scenemode_queding).performClick();
		assertTrue(idleUntil(() -> members(2).contains("304=1") && members(2).size() == 4, 5000));

		// Empty asks for confirmation first; after it, the scene has no members and the chosen
		// grid is cleared.
		define.findViewById(R.id.activity_define_scenemode_empty).performClick();
		press(alert(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(idleUntil(() -> members(2).isEmpty() && chosen.getAdapter().getCount() == 0, 5000));
		assertTrue(sentRow("0208", "304,1")); // each row carries its flag, as the drop's does
	}

	@Test
	public void r8_sceneSwitchDevicesAddSaveDelete() {
		SceneModeActivity screen = scenesTab();
		// Menu item 3 on cell 2 opens the switch screen for scene 3, which already holds 302 and
		// 306.
		menu(screen, grid(screen, R.id.act_scene_gridview), 2, 3); // scene 3
		SceneSwitchDefineActivity define = AppDriver.next(SceneSwitchDefineActivity.class, 5000);
		GridView nodes = grid(define, R.id.activity_scene_dingyi);
		// Two switches are ticked and moved. The second move has nothing newly ticked and must not
		// add them again, so two cells remain.
		tap(nodes, nodePosition(nodes, 321));
		tap(nodes, nodePosition(nodes, 322));
		define.findViewById(R.id.activity_define_scenemode_you).performClick();
		define.findViewById(R.id.activity_define_scenemode_you).performClick(); // nothing new ticked
		assertEquals(2, grid(define, R.id.activity_scene_xuanzhong).getAdapter().getCount());
		define.findViewById(R.id.activity_define_scenemode_queding).performClick();
		// the switches join the scene's device states (302 off, 306 on), which stay
		assertTrue(idleUntil(() -> members(3).containsAll(java.util.Arrays.asList("302=0", "306=1", "321=0", "322=0"))
				&& members(3).size() == 4, 5000));

		// reopened, the screen shows the saved switches, and "empty" removes them (only them)
		define.finish();
		// The first switch screen is finished before the menu is used again, so only the fresh one
		// is on screen.
		menu(screen, grid(screen, R.id.act_scene_gridview), 2, 3);
		SceneSwitchDefineActivity again = AppDriver.next(SceneSwitchDefineActivity.class, 5000);
		GridView chosen = grid(again, R.id.activity_scene_xuanzhong);
		// The reopened screen lists only the two saved switches, not the device states of 302 and
		// 306.
		assertTrue(idleUntil(() -> chosen.getAdapter().getCount() == 2, 5000));
		again.findViewById(R.id.activity_define_scenemode_empty).performClick();
		press(alert(), DialogInterface.BUTTON_POSITIVE);
		// equals also checks order: once the switches are removed, the two original members stay
		// exactly as they were.
		assertTrue(idleUntil(() -> members(3).equals(java.util.Arrays.asList("302=0", "306=1"))
				&& chosen.getAdapter().getCount() == 0, 5000));
		assertTrue(sentRow("0208", "321,1"));
	}

	@Test
	public void r9_runASceneFromTheSceneList() {
		CameraModeActivity scenes = sceneGrid();
		scenes.findViewById(R.id.talkback_tv).performClick();
		AppDriver.next(TvActivity.class, 5000).findViewById(R.id.activity_scene_control).performClick();
		SceneControlActivity control = AppDriver.next(SceneControlActivity.class, 5000);
		GridView list = grid(control, R.id.activity_content);
		// One cell per scene in hostManager's cache, not per gateway row.
		assertEquals(hostManager().scenes.size(), list.getAdapter().getCount());
		tap(list, scenePosition(list, 1)); // 回家模式: 301 and 308 on
		// Running scene 1 must turn on both nodes at the gateway (column 3 is the power state) and
		// update the cached node 301.
		assertTrue(idleUntil(() -> "1".equals(gateway.row("node", 301)[3]) && "1".equals(gateway.row("node", 308)[3])
				&& hostManager().getNode(301).getPowerState() == 1, 5000));
		// a scene long-pressed and dropped on a room (as the room tile's drop does) moves no device
		String rooms = gateway.rows("node").stream().map(r -> r[1]).collect(java.util.stream.Collectors.joining());
		// The room column of every node row is joined before and compared after, so any device
		// moved by the drop changes the string. idle(300) gives any request time to arrive.
		int last = list.getAdapter().getCount() - 1;
		list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(last, null, list), last, last);
		// Called the way the room tile's drop calls it, after a long-press on the last scene has
		// started the drag.
		control.removeNode(3);
		AppDriver.idle(300);
		assertEquals(rooms, gateway.rows("node").stream().map(r -> r[1]).collect(java.util.stream.Collectors.joining()));
	}

	@Test
	public void r10_timedSceneSetAndCancel() {
		SceneModeActivity screen = scenesTab();
		menu(screen, grid(screen, R.id.act_scene_gridview), 1, 6);
		SceneTimingActivity timing = AppDriver.next(SceneTimingActivity.class, 5000);
		GridView grid = grid(timing, R.id.act_settingtime_);
		// Scene 3 is looked up by id rather than assumed to be at a fixed cell.
		int at = scenePosition(grid, 3);
		tap(grid, at);
		((EditText) alert().findViewById(R.id.activity_scenmode_shi)).setText("22");
		((EditText) alert().findViewById(R.id.activity_scenmode_fen)).setText("15");
		// Hour 22 and minute 15 must give the schedule "15 22 * * *" and mark the cached scene as
		// enabled.
		alert().findViewById(R.id.activity_dingshi).performClick();
		assertTrue(idleUntil(() -> schedules(3).contains("情景定时|15 22 * * *") && hostManager().getScene(3).getEnabled(), 5000));

		assertTrue(grid.getOnItemLongClickListener().onItemLongClick(grid, null, at, at)); // handled: no item click follows
		// Confirming the cancel deletes the schedule row and clears the cached enabled flag.
		press(alert(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(idleUntil(() -> schedules(3).isEmpty() && !hostManager().getScene(3).getEnabled(), 5000));
	}

	@Test
	public void r11_timerEventSetAndSave() {
		SocketTimerActivity sockets = AppDriver.settingsTab(home, R.id.activity_scenemode_timing, SocketTimerActivity.class);
		GridView grid = grid(sockets, R.id.act_scene_gridview);
		int at = nodePosition(grid, 309);
		// The long-press picks socket 309. The menu item below carries no menu info, so the socket
		// has to come from this press.
		grid.getOnItemLongClickListener().onItemLongClick(grid, null, at, at);
		sockets.onContextItemSelected(new RoboMenuItem(2));
		TimerEventSettintActivity event = AppDriver.next(TimerEventSettintActivity.class, 5000);

		event.findViewById(R.id.editTe11).performClick();
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// updateTime(6, 5) sets 06:05, which the positive button writes onto the screen.
		picker.updateTime(6, 5);
		press(picker, DialogInterface.BUTTON_POSITIVE);
		event.findViewById(R.id.btn02_switch).performClick();
		// The box is ticked before add; timerEventAddSendsWhatIsShown shows that an unticked box
		// sends 0606 instead.
		event.findViewById(R.id.checkbox1).performClick();
		event.findViewById(R.id.irc_add).performClick();
		assertTrue(idleUntil(() -> {
			for (String[] t : gateway.rows("timer")) {
				// Looks for the row of socket 309 with state 1 at 06:05.
				if (t[3].equals("309") && t[4].equals("1") && t[6].equals("06:05")) {
					return true;
				}
			}
			return false;
		}, 5000));
		// After saving, the timer screen hands control back to the socket list.
		assertNotNull(AppDriver.next(SocketTimerActivity.class, 5000));
	}

	@Test
	public void h6_homeShortcutPinRunUnpin() {
		GridView bar = grid(home, R.id.activity_home_shortcut);
		// The home bar has two fixed cells ahead of one cell per shortcut row.
		assertEquals(2 + gateway.rows("shortcut").size(), bar.getAdapter().getCount());

		SceneModeActivity screen = scenesTab();
		GridView grid = grid(screen, R.id.act_scene_gridview);
		menu(screen, grid, 2, 5); // scene 3
		press(alert(), DialogInterface.BUTTON_POSITIVE); // pin
		// Pinning scene 3 adds a shortcut row keyed 3 and raises the cached shortcuts from two to
		// three.
		assertTrue(idleUntil(() -> gateway.row("shortcut", 3) != null && hostManager().shortCuts.size() == 3, 5000));

		screen.findViewById(R.id.btn01).performClick(); // home button
		HomeActivity again = AppDriver.next(HomeActivity.class, 5000);
		GridView shortcuts = grid(again, R.id.activity_home_shortcut);
		assertEquals(2 + 3, shortcuts.getAdapter().getCount());
		// The new shortcut sits at cell 4, after the two fixed cells and the two earlier
		// shortcuts, and its slot is 3.
		assertEquals(3, ((ShortCut) shortcuts.getAdapter().getItem(4)).getSlot());
		tap(shortcuts, 4); // 睡眠模式: 306 on
		assertTrue(idleUntil(() -> "1".equals(gateway.row("node", 306)[3]), 5000));

		SceneModeActivity tab = scenesTab();
		menu(tab, grid(tab, R.id.act_scene_gridview), 2, 5);
		// On a scene that is already pinned, the neutral button unpins it and a second dialog asks
		// for confirmation.
		press(alert(), DialogInterface.BUTTON_NEUTRAL); // unpin
		press(alert(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(idleUntil(() -> gateway.row("shortcut", 3) == null, 5000));
		// Once the row is gone, the cache is back to the two shortcuts it started with.
		assertEquals(2, hostManager().shortCuts.size());
	}

	// ---- the rules the jobs rest on ----

	@Test
	public void sceneNameChecks() {
		SceneModeActivity screen = scenesTab();
		GridView grid = grid(screen, R.id.act_scene_gridview);
		// Each pair is a rename input and the toast it must raise: an empty name, a name with a
		// comma, and an existing scene name.
		String[][] refused = { { "", "情景模式名称不能为空" }, { "a,b", "名称内含有非法字符" }, { "出门模式", "该名称已存在，请重新输入" } };
		for (String[] r : refused) {
			menu(screen, grid, 1, 1);
			((EditText) alert().findViewById(R.id.act_addbtn)).setText(r[0]);
			press(alert(), DialogInterface.BUTTON_POSITIVE);
			assertEquals(r[1], latestToast());
		}
		CameraModeActivity scenes = sceneGrid();
		tap(grid(scenes, R.id.act_scene_gridview), 0);
		press(alert(), DialogInterface.BUTTON_POSITIVE); // empty name
		// The add cell refuses an empty name with its own toast.
		assertEquals("情景模式不能为空", latestToast());
		AppDriver.idle(300);
		// After idling, neither 0205 nor 0202 was sent, so no refused name reached the gateway.
		assertFalse(sent("0205"));
		assertFalse(sent("0202"));
	}

	@Test
	public void sceneMemberPairsSent() {
		SceneModeActivity screen = scenesTab();
		// 0 + 1 is cell 1, which is scene 2, with members 301, 302 and 308, all off.
		menu(screen, grid(screen, R.id.act_scene_gridview), 0 + 1, 2);
		SceneModeDefineActivity define = AppDriver.next(SceneModeDefineActivity.class, 5000);
		GridView chosen = grid(define, R.id.activity_scene_xuanzhong);
		assertTrue(idleUntil(() -> chosen.getAdapter().getCount() == 3, 5000));
		tap(chosen, 0); // 301 off -> on; the others keep their state
		define.findViewById(R.id.activity_define_scenemode_queding).performClick();
		assertTrue(idleUntil(() -> members(2).contains("301=1"), 5000));
		// Only the tapped member changes; the other two are saved with their old state.
		assertTrue(members(2).contains("302=0") && members(2).contains("308=0"));
		// the member already in the scene is not added twice
		GridView nodes = grid(define, R.id.activity_scene_dingyi);
		tap(nodes, nodePosition(nodes, 302));
		define.findViewById(R.id.activity_define_scenemode_you).performClick();
		// 302 is already chosen, so moving it again leaves three cells.
		assertEquals(3, chosen.getAdapter().getCount());
	}

	@Test
	public void scheduleRowBuilt() {
		SceneModeActivity screen = scenesTab();
		menu(screen, grid(screen, R.id.act_scene_gridview), 1, 6);
		SceneTimingActivity timing = AppDriver.next(SceneTimingActivity.class, 5000);
		GridView grid = grid(timing, R.id.act_settingtime_);
		tap(grid, scenePosition(grid, 2));
		((EditText) alert().findViewById(R.id.activity_scenmode_shi)).setText("7");
		alert().findViewById(R.id.activity_dingshi).performClick(); // no minute
		// An hour without a minute is refused with a toast, and the dialog stays open for the
		// minute below.
		assertEquals("时间不能为空", latestToast());
		((EditText) alert().findViewById(R.id.activity_scenmode_fen)).setText("30");
		alert().findViewById(R.id.activity_dingshi).performClick();
		// Hour 7 and minute 30 give "30 7 * * *", with no leading zero on the hour.
		assertTrue(idleUntil(() -> schedules(2).contains("情景定时|30 7 * * *"), 5000));
		// a scene without a schedule has nothing to cancel
		int plain = scenePosition(grid, 1);
		grid.getOnItemLongClickListener().onItemLongClick(grid, null, plain, plain);
		// Scene 1 has no schedule, so the long-press only raises a toast.
		assertEquals("该设备没有定时,无需删除", latestToast());
	}

	/** The timing grid, left for the scene list where a scene is added, shows that scene when it comes back. */
	@Test
	public void timingGridFollowsScenesOnResume() {
		// The timing screen gets its own controller so the test can pause it and resume it around
		// the add.
		ActivityController<SceneTimingActivity> timing = Robolectric.buildActivity(SceneTimingActivity.class).setup();
		GridView grid = grid(timing.get(), R.id.act_settingtime_);
		assertEquals(4, grid.getCount());
		timing.pause();
		CameraModeActivity scenes = sceneGrid();
		tap(grid(scenes, R.id.act_scene_gridview), 0);
		((EditText) alert().findViewById(R.id.act_login_iptext)).setText("Party");
		press(alert(), DialogInterface.BUTTON_POSITIVE);
		// The cache grows from four to five scenes while the timing screen is paused.
		assertTrue(idleUntil(() -> hostManager().scenes.size() == 5, 5000));
		timing.resume();
		// The same grid shows five after resume, with no new activity built.
		assertEquals(5, grid.getCount());
	}

	/** With no room loaded, the room buttons of both scene screens do nothing (no picker, no crash). */
	@Test
	public void roomPickerWithoutRooms() {
		// The cached rooms are cleared before either scene screen opens.
		hostManager().locations.clear();
		SceneModeActivity screen = scenesTab();
		menu(screen, grid(screen, R.id.act_scene_gridview), 1, 2);
		AppDriver.next(SceneModeDefineActivity.class, 5000).findViewById(R.id.activity_scenemode_rooid).performClick();
		menu(screen, grid(screen, R.id.act_scene_gridview), 2, 3);
		AppDriver.next(SceneSwitchDefineActivity.class, 5000).findViewById(R.id.activity_scenemode_rooid).performClick();
		// Neither button showed a dialog, so the latest alert is still null.
		assertNull(alert());
	}

	/** Add sends what the timer screen shows (its box, state and time, 00:00 too), not what an earlier visit left stored. */
	@Test
	public void timerEventAddSendsWhatIsShown() {
		Context app = RuntimeEnvironment.getApplication();
		// These stored values mimic an earlier visit: box ticked, state on, time 06:05. The screen
		// still shows the box unticked, so add must send 0606 and never 0605.
		app.getSharedPreferences("timerEvent", Context.MODE_PRIVATE).edit()
				.putInt("checkboxFlag1", 1).putInt("sta", 1).putString("ti", "06:05").commit();
		SocketTimerActivity sockets = AppDriver.settingsTab(home, R.id.activity_scenemode_timing, SocketTimerActivity.class);
		GridView grid = grid(sockets, R.id.act_scene_gridview);
		int at = nodePosition(grid, 309);
		grid.getOnItemLongClickListener().onItemLongClick(grid, null, at, at);
		sockets.onContextItemSelected(new RoboMenuItem(2));
		AppDriver.next(TimerEventSettintActivity.class, 5000).findViewById(R.id.irc_add).performClick(); // box shown unticked
		assertTrue(idleUntil(() -> sent("0606"), 5000));
		assertFalse(sent("0605"));

		app.getSharedPreferences("timerEvent", Context.MODE_PRIVATE).edit().putInt("sta", 1).putString("ti", "06:05").commit();
		DeviceConfig event = new DeviceConfig(); // the socket's timer: on at 07:30, switching it off
		event.setInterval(1);
		event.setRetries(0);
		event.setPath("07:30");
		// The extras give the screen the socket's grid position and the timer it edits.
		Intent edit = new Intent(app, TimerEventSettintActivity.class).putExtra("index", at).putExtra("socketTimerEvent", event);
		TimerEventSettintActivity screen = Robolectric.buildActivity(TimerEventSettintActivity.class, edit).setup().get();
		screen.findViewById(R.id.irc_add).performClick();
		// Adding while 07:30 is still shown collides with the existing time and is refused with a
		// toast.
		assertEquals("当前时间已存在", latestToast());
		screen.findViewById(R.id.editTe11).performClick();
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateTime(9, 0);
		press(picker, DialogInterface.BUTTON_POSITIVE);
		screen.findViewById(R.id.irc_add).performClick();
		// After the change to 09:00, the row stores state 0 at 09:00, and the stored 1 06:05 must
		// never appear.
		assertTrue(idleUntil(() -> timers(309).contains("0 09:00"), 5000));
		assertFalse(timers(309).contains("1 06:05"));

		// opened as the socket list opens it (no event): ticked, the shown 00:00 (off) is added
		edit.removeExtra("socketTimerEvent");
		// Without the event extra, the screen shows 00:00 and off; ticking the box and adding
		// stores "0 00:00".
		screen = Robolectric.buildActivity(TimerEventSettintActivity.class, edit).setup().get();
		screen.findViewById(R.id.checkbox1).performClick();
		screen.findViewById(R.id.irc_add).performClick();
		assertTrue(idleUntil(() -> timers(309).contains("0 00:00"), 5000));
	}

	@Test
	public void shortcutAlreadySet() {
		SceneModeActivity screen = scenesTab();
		menu(screen, grid(screen, R.id.act_scene_gridview), 1, 5); // scene 2 is pinned already
		press(alert(), DialogInterface.BUTTON_POSITIVE);
		// Scenes 1 and 2 already have shortcuts, so pinning either one, from the list or from the
		// grid, only raises a toast.
		assertEquals("已经设置快捷方式", latestToast());
		CameraModeActivity scenes = sceneGrid();
		menu(scenes, grid(scenes, R.id.act_scene_gridview), 1, 5); // scene 1, pinned too
		press(alert(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("已经设置快捷方式", latestToast());
		AppDriver.idle(300);
		// No 0902 request goes out, and the shortcut table keeps its two rows.
		assertFalse(sent("0902"));
		assertEquals(2, gateway.rows("shortcut").size());
	}
}
