/*
 * Drives room management, the device manager, 433 command editing, device settings and the
 * new-node form against a HomeGateway. setUp starts the gateway and logs in for every test, so
 * each one begins on HomeActivity with the home model loaded. Context menus and spinners are
 * worked by calling the listeners the screens set, and alert buttons by clicking and then idling
 * the main looper. Results are read back from the gateway's room, node, link433, cmd433 and
 * nodescene rows with idleUntil. The last three tests check refusals: bad room names, a room that
 * still has devices, and bad new-node names.
 */
package com.lansalin.rooms;

import static com.lansalin.support.AppDriver.hostManager;
import static com.lansalin.support.AppDriver.idleUntil;
import static com.lansalin.support.AppDriver.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.entity.Area;
import com.lansalin.entity.Node;
import com.lansalin.entity.Scene;
import com.lansalin.stubs.HomeGateway;
import com.lansalin.support.AppDriver;
import com.lansalin.ui.AllLightActivity;
import com.lansalin.ui.Config433Activity;
import com.lansalin.ui.DeviceManagerActivity;
import com.lansalin.ui.DeviceOrder433Activity;
import com.lansalin.ui.DeviceSettingActivity;
import com.lansalin.ui.HomeActivity;
import com.lansalin.ui.RoomManageActivity;
import com.lansalin.ui.RoomManagement;
import com.lansalin.ui.RoomManagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** R1-R5: rooms, device manager, 433 commands, device settings, a new 433 node; then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class RoomsJobsTest {
	private HomeGateway gateway;
	/**
	 * Logged in by setUp, so every test starts from home and no test needs its own login.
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

	private static AlertDialog alert() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle(); // the dialog posts its button's listener
	}

	/** A spinner choice as the user makes it: the selection, then the listener the screen set on it. */
	private static void choose(Spinner spinner, int position) {
		// Selects without animation, then calls the screen's listener directly with the item's
		// view, passing the position as both position and id.
		spinner.setSelection(position, false);
		spinner.getOnItemSelectedListener().onItemSelected(spinner,
				spinner.getAdapter().getView(position, null, spinner), position, position);
	}

	private Integer roomId(String name) {
		// Room rows are id, name; returns the first match's id, or null while the gateway has no
		// room of that name, which lets idleUntil poll on it.
		for (String[] r : gateway.rows("room")) {
			if (r[1].equals(name)) {
				return Integer.valueOf(r[0]);
			}
		}
		return null;
	}

	/** The position of the alarm light of this name in the link dialog's spinner. */
	private static int alarmLight(String name) {
		Spinner spinner = (Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.link_spinner2);
		// Looks the name up in the spinner's adapter items and fails the test when it is not
		// offered.
		for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
			if (name.equals(spinner.getAdapter().getItem(i))) {
				return i;
			}
		}
		throw new AssertionError(name + " not offered");
	}

	/** The alarm lights the gateway links to a device, sorted, space-separated. */
	private String alarmLightsOf(int address) {
		// link433 rows are device address, alarm light address; sorting makes the text independent
		// of the order the links were added, e.g. 319 linked to 328 and then 325 gives "325 328".
		return gateway.rows("link433").stream().filter(r -> r[0].equals(String.valueOf(address))).map(r -> r[1]).sorted()
				.collect(java.util.stream.Collectors.joining(" "));
	}

	private static int position(GridView grid, int address) {
		// Grid items are Node objects; a missing address fails the test instead of returning a bad
		// position.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (((Node) grid.getAdapter().getItem(i)).getAddress() == address) {
				return i;
			}
		}
		throw new AssertionError("node " + address + " not in the grid");
	}

	/** Long-press the device, then pick the context-menu item. */
	private static void deviceMenu(DeviceManagerActivity screen, int address, int item) {
		GridView grid = (GridView) screen.findViewById(R.id.device_gv);
		int i = position(grid, address);
		// The long-press marks which device the menu is for; the item is then chosen through
		// onContextItemSelected with a bare RoboMenuItem of that id.
		grid.getOnItemLongClickListener().onItemLongClick(grid, null, i, i);
		screen.onContextItemSelected(new RoboMenuItem(item));
	}

	private void addRoom(RoomManagerActivity screen, String name) {
		GridView grid = (GridView) screen.findViewById(R.id.room_gv);
		// Item 0 of the room grid is the add cell; its dialog takes the name and confirm submits
		// it, without waiting for the gateway.
		grid.performItemClick(null, 0, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.dialog_edittext)).setText(name);
		dialog.findViewById(R.id.btn_alert_dialog_confirm).performClick();
	}

	@Test
	public void r1_roomsListAddRenameDelete() {
		RoomManagerActivity screen = AppDriver.settingsTab(home, R.id.room_setting__btn, RoomManagerActivity.class);
		GridView grid = (GridView) screen.findViewById(R.id.room_gv);
		// Item 0 is the extra "?X00" cell, so the grid shows one more item than the gateway has
		// rooms.
		assertEquals("?X00", ((Area) grid.getAdapter().getItem(0)).getName());
		assertEquals(1 + gateway.rows("room").size(), grid.getAdapter().getCount());

		addRoom(screen, "Attic");
		// 5 is the extra cell plus the three starting rooms plus Attic.
		assertTrue(idleUntil(() -> roomId("Attic") != null && grid.getAdapter().getCount() == 5, 5000));
		int id = roomId("Attic");
		int last = grid.getAdapter().getCount() - 1;
		assertEquals("Attic", ((Area) grid.getAdapter().getItem(last)).getName());

		grid.getOnItemLongClickListener().onItemLongClick(grid, null, last, last);
		// On a room's long-press alert the positive button renames; its own alert's positive
		// button then submits the new name.
		press(alert(), DialogInterface.BUTTON_POSITIVE); // rename
		((EditText) alert().findViewById(R.id.act_addbtn)).setText("Loft");
		press(alert(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(idleUntil(() -> "Loft".equals(gateway.row("room", id)[1])
				&& "Loft".equals(((Area) grid.getAdapter().getItem(last)).getName()), 5000));

		grid.getOnItemLongClickListener().onItemLongClick(grid, null, last, last);
		// The neutral button deletes, and the follow-up alert's positive confirms it.
		press(alert(), DialogInterface.BUTTON_NEUTRAL); // delete
		press(alert(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(idleUntil(() -> gateway.row("room", id) == null && grid.getAdapter().getCount() == 4, 5000));

		// The other two room screens open from a room's context menu.
		grid.getOnItemLongClickListener().onItemLongClick(grid, null, 1, 1);
		// The long-press alert is dismissed, and the context items are chosen directly: 4 opens
		// RoomManagement, 3 opens RoomManageActivity.
		alert().dismiss();
		screen.onContextItemSelected(new RoboMenuItem(4));
		assertNotNull(AppDriver.next(RoomManagement.class, 5000));
		screen.onContextItemSelected(new RoboMenuItem(3));
		RoomManageActivity manage = AppDriver.next(RoomManageActivity.class, 5000);
		GridView manageGrid = (GridView) manage.findViewById(R.id.room_gv);
		// The extra cell plus the three starting rooms, since Attic was deleted above.
		assertEquals(4, manageGrid.getAdapter().getCount());
		manageGrid.performItemClick(null, 0, 0); // add, then delete it through the helper dialog
		((EditText) alert().findViewById(R.id.act_addbtn)).setText("Garage");
		press(alert(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(idleUntil(() -> roomId("Garage") != null && manageGrid.getAdapter().getCount() == 5, 5000));
		int garage = roomId("Garage");
		// Item 2 deletes here, and it is given menu info for position 4, the Garage cell after the
		// extra cell and three rooms; the helper dialog's confirm carries out the delete.
		manage.onContextItemSelected(new RoboMenuItem(2) {
			@Override
			public android.view.ContextMenu.ContextMenuInfo getMenuInfo() {
				return new AdapterView.AdapterContextMenuInfo(null, 4, 4);
			}
		});
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_dialog_confirm).performClick();
		assertTrue(idleUntil(() -> gateway.row("room", garage) == null && manageGrid.getAdapter().getCount() == 4, 5000));
	}

	@Test
	public void r2_deviceManagerByRoomRenameDeleteBindUnbind() {
		DeviceManagerActivity screen = AppDriver.settingsTab(home, R.id.device_setting_btn, DeviceManagerActivity.class);
		ListView rooms = (ListView) screen.findViewById(R.id.room_lv);
		GridView grid = (GridView) screen.findViewById(R.id.device_gv);
		assertEquals(gateway.rows("node").size(), grid.getAdapter().getCount());
		rooms.performItemClick(null, 2, 2); // "Bedroom" (after "全 部")
		// Node rows hold the room id at index 1, so Bedroom's count is the nodes in room "2".
		long bedroom = gateway.rows("node").stream().filter(r -> r[1].equals("2")).count();
		assertTrue(idleUntil(() -> grid.getAdapter().getCount() == bedroom, 5000));
		rooms.performItemClick(null, 0, 0);
		assertTrue(idleUntil(() -> grid.getAdapter().getCount() == gateway.rows("node").size(), 5000));

		// Menu item 0 renames; the new label must reach both the gateway's node row (index 4) and
		// HostManager's node.
		deviceMenu(screen, 302, 0);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.dialog_edittext)).setText("Reading_lamp");
		dialog.findViewById(R.id.btn_alert_dialog_confirm).performClick();
		assertTrue(idleUntil(() -> "Reading_lamp".equals(gateway.row("node", 302)[4])
				&& "Reading_lamp".equals(hostManager().getNode(302).getLabel()), 5000));

		// bind the door contact to both alarm lights (the room taps above reloaded them), then unbind the strobe
		Object room = hostManager().locations.get(0); // the room list sent again (onRoomsChanged): each light still offered once
		// Waits until locations holds a new first object, showing the room list has been replaced,
		// before the binding dialog is opened.
		hostManager().requestRooms();
		assertTrue(idleUntil(() -> hostManager().locations.get(0) != room, 5000));
		for (String light : new String[] { "Strobe light", "Siren" }) {
			deviceMenu(screen, 319, 3);
			dialog = ShadowDialog.getLatestDialog();
			// The link dialog must offer each of HostManager's alarm lights exactly once, even
			// after the room list was sent again.
			assertEquals(hostManager().soundRayAlarms.size(), ((Spinner) dialog.findViewById(R.id.link_spinner2)).getCount());
			choose((Spinner) dialog.findViewById(R.id.link_spinner2), alarmLight(light));
			// Menu item 3 binds the chosen light; the loop binds the door contact 319 to both
			// lights in turn.
			dialog.findViewById(R.id.btn_alert_dialog_confirm).performClick();
		}
		// 325 and 328 are the addresses of the two lights bound above.
		assertTrue(idleUntil(() -> alarmLightsOf(319).equals("325 328"), 5000));
		// Menu item 4 unbinds; removing the Strobe light leaves only 325.
		deviceMenu(screen, 319, 4);
		dialog = ShadowDialog.getLatestDialog();
		choose((Spinner) dialog.findViewById(R.id.link_spinner2), alarmLight("Strobe light"));
		dialog.findViewById(R.id.btn_alert_dialog_confirm).performClick();
		assertTrue(idleUntil(() -> alarmLightsOf(319).equals("325"), 5000));

		// Menu item 1 deletes the device after its alert is confirmed.
		deviceMenu(screen, 327, 1);
		press(alert(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(idleUntil(() -> gateway.row("node", 327) == null, 5000));
	}

	@Test
	public void r3_order433ClearAndSave() {
		DeviceManagerActivity screen = AppDriver.settingsTab(home, R.id.device_setting_btn, DeviceManagerActivity.class);
		deviceMenu(screen, 325, 2); // the first open shows the command and type the gateway holds
		DeviceOrder433Activity order = AppDriver.next(DeviceOrder433Activity.class, 5000);
		Spinner shown = (Spinner) order.findViewById(R.id.spinnerorder1);
		String[] held = gateway.row("cmd433", 325);
		assertEquals(held[2], ((TextView) order.findViewById(R.id.spinnerorder2)).getText().toString());
		// type433 rows are listed in the spinner's order, so the selected position indexes the row
		// whose id is the type held for 325.
		assertEquals(held[1], gateway.rows("type433").get(shown.getSelectedItemPosition())[0]);
		order.findViewById(R.id.irc_add_order).performClick(); // save, the type untouched

		// Saving returns to a new DeviceManagerActivity, which is picked up for the next device.
		screen = AppDriver.next(DeviceManagerActivity.class, 5000);
		deviceMenu(screen, 312, 2);
		order = AppDriver.next(DeviceOrder433Activity.class, 5000);
		String[] stored = gateway.row("cmd433", 312);
		assertEquals(stored[2], ((TextView) order.findViewById(R.id.spinnerorder2)).getText().toString());
		Spinner types = (Spinner) order.findViewById(R.id.spinnerorder1);
		// Picks whichever of positions 0 and 1 is not selected now, so the save always changes the
		// type.
		int other = types.getSelectedItemPosition() == 0 ? 1 : 0;
		choose(types, other);
		order.findViewById(R.id.irc_add_order).performClick(); // save
		String type = gateway.rows("type433").get(other)[0];
		assertTrue(idleUntil(() -> type.equals(gateway.row("cmd433", 312)[1]), 5000));
		// The command text must be saved unchanged when only the type changes.
		assertEquals(stored[2], gateway.row("cmd433", 312)[2]);
		assertEquals(held[1], gateway.row("cmd433", 325)[1]); // saved before 312: the type shown is the type stored

		screen = AppDriver.next(DeviceManagerActivity.class, 5000);
		deviceMenu(screen, 325, 2);
		AppDriver.next(DeviceOrder433Activity.class, 5000).findViewById(R.id.irc_update_order).performClick(); // clear
		// Clearing removes 325's command row, while nodeCommands433 must still hold the commands
		// of other nodes.
		assertTrue(idleUntil(() -> gateway.row("cmd433", 325) == null && !hostManager().nodeCommands433.isEmpty(), 5000));
	}

	@Test
	public void r4_deviceSettingRoomSceneRename() {
		DeviceManagerActivity manager = AppDriver.settingsTab(home, R.id.device_setting_btn, DeviceManagerActivity.class);
		deviceMenu(manager, 321, 5);
		DeviceSettingActivity screen = AppDriver.next(DeviceSettingActivity.class, 5000);

		screen.findViewById(R.id.select_room).performClick();
		// Item 1 of the room list is Bedroom, so node 321's room column must become "2".
		shadowOf(alert()).clickOnItem(1); // Bedroom
		assertTrue(idleUntil(() -> gateway.row("node", 321)[1].equals("2"), 5000));

		screen.findViewById(R.id.select_scene).performClick();
		shadowOf(alert()).clickOnItem(2);
		// Item 2 of the scene list matches HostManager's scene at index 2, and column 1 of the
		// nodescene row for 321 must hold its id.
		String scene = String.valueOf(((Scene) hostManager().scenes.get(2)).getSceneId());
		assertTrue(idleUntil(() -> scene.equals(gateway.row("nodescene", 321)[1]), 5000));

		screen.findViewById(R.id.setting_device_name).performClick();
		((EditText) alert().findViewById(R.id.act_addbtn)).setText("Hall switch");
		press(alert(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(idleUntil(() -> "Hall switch".equals(gateway.row("node", 321)[4]), 5000));

		// a node the gateway does not know: the screen opens without its type and state
		DeviceSettingActivity unknown = Robolectric.buildActivity(DeviceSettingActivity.class,
				new Intent(home, DeviceSettingActivity.class).putExtra("node", 999)).setup().get();
		// Node 999 has no gateway row, and the screen must still open, showing an empty system
		// name.
		assertEquals("", ((TextView) unknown.findViewById(R.id.setting_system_name)).getText().toString());
	}

	/** The gateway announces a new 433 code; the screen in front opens the new-node form. */
	private Config433Activity announce(int id, String code) {
		// The new node is pushed from the gateway's side, not requested by the app.
		gateway.pushNewNode(id, code);
		return AppDriver.next(Config433Activity.class, 5000);
	}

	private static void fillNewNode(Config433Activity form, String name) {
		((EditText) form.findViewById(R.id.deditTe1)).setText(name);
		choose((Spinner) form.findViewById(R.id.dspinner1), 0);
		choose((Spinner) form.findViewById(R.id.dspinner2), 1);
		choose((Spinner) form.findViewById(R.id.dspinner3), 0);
		form.findViewById(R.id.new_node_confirm).performClick();
	}

	@Test
	public void r5_newNodeAnnouncedIsAdded() {
		Config433Activity form = announce(340, "A1B2C3");
		fillNewNode(form, "Porch_bell");
		assertTrue(idleUntil(() -> gateway.row("node", 340) != null, 5000));
		String[] node = gateway.row("node", 340);
		assertEquals("Porch_bell", node[4]);
		assertEquals("2", node[1]);
		assertNotNull(AppDriver.next(AllLightActivity.class, 5000));
	}

	@Test
	public void roomNameRules_emptyTooLongTakenRefused() {
		RoomManagerActivity screen = AppDriver.settingsTab(home, R.id.room_setting__btn, RoomManagerActivity.class);
		int rooms = gateway.rows("room").size();
		// Spaces alone count as empty.
		addRoom(screen, "   ");
		assertEquals("房间名称不能为空", latestToast());
		addRoom(screen, "Room_with_a_name_that_is_far_too_long_for_the_gateway_list_60+");
		assertEquals("房间名称长度错误", latestToast());
		// Gives a wrongly sent add 300 to reach the gateway before the room count is compared.
		AppDriver.idle(300);
		assertEquals(rooms, gateway.rows("room").size());

		// A name the room already has is refused in the room bar of the lights screen.
		home.findViewById(R.id.activity_home_myroom).performClick();
		AllLightActivity lights = AppDriver.next(AllLightActivity.class, 5000);
		GridView bar = (GridView) lights.findViewById(R.id.act_roommange12);
		for (int at : new int[] { 1, bar.getAdapter().getCount() - 1 }) { // the first and the last room have the menu too
			bar.getOnItemLongClickListener().onItemLongClick(bar, null, at, at);
			assertTrue(alert() != null && alert().isShowing());
			alert().dismiss();
		}
		// The room at bar position 2 is renamed to its current name, which must give the
		// name-taken toast.
		bar.getOnItemLongClickListener().onItemLongClick(bar, null, 2, 2);
		press(alert(), DialogInterface.BUTTON_POSITIVE);
		Area room = (Area) bar.getAdapter().getItem(2);
		((EditText) alert().findViewById(R.id.act_addbtn)).setText(room.getName());
		press(alert(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("这个房间的名字已经有了,请输入别的名字", latestToast());
	}

	@Test
	public void roomWithDevicesIsNotDeleted() {
		RoomManagerActivity screen = AppDriver.settingsTab(home, R.id.room_setting__btn, RoomManagerActivity.class);
		GridView grid = (GridView) screen.findViewById(R.id.room_gv);
		// The long-press alert is dismissed, and menu item 2, delete, is chosen directly.
		grid.getOnItemLongClickListener().onItemLongClick(grid, null, 1, 1); // Living room, many devices
		alert().dismiss();
		screen.onContextItemSelected(new RoboMenuItem(2));
		// The refusal comes from the app before anything is sent; after 300 the gateway must still
		// have room 1.
		assertEquals("房间内有设备,不能删除!", latestToast());
		AppDriver.idle(300);
		assertNotNull(gateway.row("room", 1));
	}

	@Test
	public void newNodeFormRefusals() {
		int nodes = gateway.rows("node").size();
		Config433Activity form = announce(341, "D4E5F6");
		// A single space is treated as empty.
		fillNewNode(form, " ");
		assertEquals("新节点名称不能为空", latestToast());
		fillNewNode(form, "a,b");
		assertEquals("新节点名称含有非法字符", latestToast());
		fillNewNode(form, "Siren"); // a name the gateway already has
		assertTrue(idleUntil(() -> "name exists".equals(latestToast()), 5000));
		// After all three refusals node 341 must not exist, and the node count must be unchanged.
		assertNull(gateway.row("node", 341));
		assertEquals(nodes, gateway.rows("node").size());
	}
}
