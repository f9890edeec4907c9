package com.lansalin.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import com.lansalin.R;
import com.lansalin.adapter.RoomAdapter;
import com.lansalin.dialog.DialogHelper;
import com.lansalin.entity.Area;

/**
 * Room grid whose first cell is always an add-room entry, followed by hostManager.locations.
 * Long-pressing a real room offers rename and delete.
 */
public class RoomManageActivity extends CommonOnclickActivty implements
		android.widget.AdapterView.OnItemClickListener {
	private GridView roomGrid;
	private RoomAdapter adapter;
	int selectedIndex;
	List rooms = new ArrayList();
	private List extraRooms = new ArrayList();

	private View.OnClickListener addRoomListener = new RoomManageClickListener(this);

	/**
	 * Returns null when the menu info is not adapter-based, the item is null, or the position is
	 * 0. This keeps rename and delete off the add entry.
	 */
	private Area getRoomFromMenuInfo(ContextMenu.ContextMenuInfo menuInfo) {
		Area add = null;
		AdapterView.AdapterContextMenuInfo info = null;
		try {
			info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		} catch (ClassCastException e) {
			Log.e("RoomManageActivity", "bad menuInfo", e);
			return add;
		}
		add = (Area) adapter.getItem(info.position);
		if (add == null || info.position == 0)
			add = null;
		return add;
	}

	private void loadRooms() {
		rooms.clear();
		// The add entry is recreated at index 0 on every reload. Position checks elsewhere rely on
		// it being first.
		Area add = new Area();
		add.setId(1);
		add.setName("?X00");
		add.setImageRes(R.drawable.room_add1);
		rooms.add(add);
		rooms.addAll(hostManager.locations);
	}

	@Override
	public final void onRoomsChanged() {
		// Full rebuild for added or removed rooms. onRoomRenamed only redraws the existing list.
		loadRooms();
		adapter.notifyDataSetChanged();
	}

	@Override
	public final void onRoomRenamed() {
		adapter.notifyDataSetChanged();
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		Area room = null;
		room = getRoomFromMenuInfo(item.getMenuInfo());
		if (room == null) {
			return super.onContextItemSelected(item);
		}
		Log.d("RoomManageActivity", "selected room is:" + room.getName());

		// Item ids 1 and 2 must match the ids given in onCreateContextMenu.
		switch (item.getItemId()) {
		case 1:
			AlertDialog.Builder textE = new AlertDialog.Builder(this);
			textE.setTitle("房间重命名");
			LayoutInflater flater = getLayoutInflater();
			View acitvty_addblow = flater.inflate(R.layout.act_addblow, null);
			EditText act_addedt = (EditText) acitvty_addblow
					.findViewById(R.id.act_addbtn);
			act_addedt.setText(room.getName());
			textE.setView(acitvty_addblow);
			textE.setPositiveButton("确定", new RoomManageRenameConfirmListener(this, acitvty_addblow, room));
			textE.setNegativeButton("取消", new RoomManageDismissListener2(this));
			AlertDialog b = textE.create();
			b.show();
			break;
		case 2:
			// A room that still has nodes is never deleted; the user only gets a toast.
			if (room.nodes.size() > 0) {
				showToast("房间内有设备,不能删除!");
			} else {
				// addRoomListener deletes the room at selectedIndex from the helper dialog's buttons.
				selectedIndex = rooms.indexOf(room);
				DialogHelper.initAlertDialog(this);
				DialogHelper.showMessageDialog(" 温馨提示:", "确定删除这个房间吗?", addRoomListener);
				DialogHelper.show();
			}
			break;

		default:
			return super.onContextItemSelected(item);
		}

		return true;
	}

	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.room_manager);
		super.onCreate(savedInstanceState);
		setupLayout();
		layoutHostnameItems();
		loadRooms();

		roomGrid = (GridView) findViewById(R.id.room_gv);
		// Registration makes a long press call onCreateContextMenu.
		registerForContextMenu(roomGrid);
		roomGrid.setVerticalSpacing(screenWidth / 40);
		roomGrid.setHorizontalSpacing(screenHeight / 40);
		// Cells are 1/13 of the width by 1/4 of the height, for example 98 x 200 px on 1280x800.
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
				screenWidth / 13, screenHeight / 4);
		adapter = new RoomAdapter(this, rooms, layoutParams);
		roomGrid.setAdapter(adapter);
		roomGrid.setOnItemClickListener(this);

	}

	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		Area room = getRoomFromMenuInfo(menuInfo);
		if (room != null) {
			menu.setHeaderTitle(room.getName());
			menu.setHeaderIcon(R.drawable.ic_launcher);
			menu.add(0, 1, 0, R.string.rename_room);
			menu.add(0, 2, 0, R.string.delete_room);
		}
	}

	public void onItemClick(AdapterView arg0, View arg1, int arg2, long arg3) {
		System.out.println("onItemClick.arg2------>" + arg2);
		// the first item is the "add room" entry
		if (arg2 == 0) {
			AlertDialog.Builder textE = new AlertDialog.Builder(this);
			textE.setTitle("请输入房间名字:");
			EditText text = new EditText(this);
			LayoutInflater flater = getLayoutInflater();
			View acitvty_addblow = flater.inflate(R.layout.act_addblow, null);
			textE.setView(acitvty_addblow);
			textE.setPositiveButton("确定", new RoomNameAddClickListener(this, acitvty_addblow));
			textE.setNegativeButton("取消",new RoomManageCancelListener(this));
			AlertDialog b = textE.create();
			b.show();
		}
	}
}
