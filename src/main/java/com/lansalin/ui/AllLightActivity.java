package com.lansalin.ui;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.lansalin.R;
import com.lansalin.adapter.DeviceListAdapter;
import com.lansalin.adapter.ShortcutAdapter;
import com.lansalin.entity.Area;
import com.lansalin.entity.Node;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 灯光界面
 * 
 */
public class AllLightActivity extends CommonOnclickActivty implements
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
		SeekBar.OnSeekBarChangeListener {

	// 设备选择菜单实现
	private DeviceListAdapter nodeAdapter;

	protected GridView nodeGrid, roomGrid;
	protected ShortcutAdapter roomAdapter;
	protected RadioGroup modeGroup;
	// 临时值
	protected int selectedPosition, roomMode, nodeId, longPressPosition;

	protected RadioButton allRadioButton;
	// 所有房间对象
	protected List<Area> rooms = new ArrayList<Area>();
	protected List<Area> subRooms = new ArrayList<Area>();
	// 房间中的结点对象
	protected List<Node> nodes = new ArrayList<Node>();
	protected View roomInfoView;

	// 对话框View
	protected View roomDialogView;

	private int allRoomNameId = R.string.controll_node_all;

	// 所选择房间
	private Area selectedRoom = null;
	/**
	 * -1 means all rooms and is the value passed to queryNodes when no room is chosen.
	 */
	protected int selectedRoomId = -1;
	SharedPreferences preferences2;
	SharedPreferences.Editor preferencesEditor2;

	private boolean weatherFlag = false;
	private CheckBox weatherSwitch;

	// 获取房间列表
	private void loadRoomsAndNodes() {
		this.rooms.clear();
		// A synthetic "all" room with id 0 always sits at index 0. Client rooms therefore start at
		// index 1, and rooms is never empty after this.
		Area room = new Area();
		room.setId(0);
		room.setName("全 部");
		room.setImageRes(R.drawable.myroom_pic);
		new ArrayList<Node>();
		Area.initialize();
		rooms.add(room);
		rooms.addAll(hostManager.locations);
		this.subRooms.clear();

		// On the first load from onCreate, nodeAdapter is still null; refreshNodeList skips the
		// notify in that case.
		this.refreshNodeList();

	}

	// 获取选择的房间
	private Area getSelectedRoom(ContextMenu.ContextMenuInfo info) {
		// Returns null when the menu info is not adapter info, the item is missing, or it is the
		// "all" entry at position 0.
		AdapterView.AdapterContextMenuInfo acmi = null;
		try {
			acmi = (AdapterView.AdapterContextMenuInfo) info;
		} catch (ClassCastException e) {
			return null;
		}
		Area room = (Area) roomAdapter.getItem(acmi.position);
		if (room == null)
			return null;
		if (acmi.position == 0)
			return null;
		return room;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_node);

		loadRoomsAndNodes();
		preferences2 = getSharedPreferences("myboolean", MODE_PRIVATE);
		// 读取flag，如果flag键不存在，则返回false
		preferencesEditor2 = preferences2.edit();
		weatherFlag = preferences2.getBoolean("flags", false);
		weatherSwitch = (CheckBox) findViewById(R.id.weather_on_off);
		weatherSwitch.setChecked(!weatherFlag);
		weatherSwitch
				.setOnCheckedChangeListener(new AllLightSwitchListener(this));
		modeGroup = (RadioGroup) findViewById(R.id.radiogroup);
		modeGroup
				.setOnCheckedChangeListener(new AllLightModeChangeListener(this));
		allRadioButton = (RadioButton) findViewById(R.id.rbtn1);
		allRadioButton.setChecked(true);

		// 上方View宽度
		int width = screenWidth / 13;
		int rheight = screenHeight / 3;
		// 布局对象 用于设置listItemView布局效果
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
				width, rheight);
		// 设备选择布局List
		nodeGrid = (GridView) findViewById(R.id.activity_content12);
		nodeGrid.setSelector(new ColorDrawable(0x00000000)); // 设置选择背景透明

		this.nodeAdapter = new DeviceListAdapter(this, nodes, layoutParams,
				screenWidth);
		nodeGrid.setAdapter(nodeAdapter);

		nodeGrid.setOnItemClickListener(this);
		nodeGrid.setOnItemLongClickListener(this);
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.irc_i1);

		LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
				screenWidth / 6, screenHeight / 9);
		linearLayout.setLayoutParams(layoutParams1);
		Button button = (Button) findViewById(R.id.btn01);
		button.setOnClickListener(new AllLightBackToHomeListener(this));

		roomGrid = (GridView) findViewById(R.id.act_roommange12);
		roomGrid.setSelector(new ColorDrawable(0x00000000)); // 设置选择背景透明

		int heght = screenHeight / 6;
		layoutParams = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, heght);
		roomAdapter = new ShortcutAdapter(this, rooms, layoutParams,
				screenWidth);
		roomGrid.setAdapter(roomAdapter);
		roomGrid.setOnItemClickListener(this);
		roomGrid.setOnItemLongClickListener(this);
		// A long press the listener does not consume opens the rename/delete menu.
		registerForContextMenu(roomGrid);

		// One column per room, so all rooms share a single row. This is never zero because of the
		// "all" entry.
		int numColumns = rooms.size();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int widthPixels = dm.widthPixels;
		// This local hides the inherited screenHeight; the sizes set above used the field.
		int screenHeight = dm.heightPixels;
		int density = dm.densityDpi;
		// 每列占屏宽的1/10，列间距为屏宽的1/60
		int gridviewWidth = numColumns * widthPixels / 10 + (numColumns - 1)
				* widthPixels / 60;
		// E.g. 5 rooms on a 1200-pixel screen: 5*120 + 4*20 = 680 pixels wide.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				gridviewWidth, LinearLayout.LayoutParams.WRAP_CONTENT);

		roomGrid.setLayoutParams(params); // 重点,
		roomGrid.setColumnWidth(widthPixels / 10);
		roomGrid.setHorizontalSpacing(widthPixels / 60);
		roomGrid.setStretchMode(GridView.NO_STRETCH);
		roomGrid.setNumColumns(numColumns); // 重点
	}

	@Override
	public final void onStateChanged(int arg0) {
		// Only redraws; the node list is not reloaded here.
		nodeAdapter.notifyDataSetChanged();
	}

	@Override
	public final void onDisconnected() {
		refreshNodeList();

	}

	@Override
	public final void onRoomsChanged() {
		// Reloads both lists from client before the room grid redraws.
		this.loadRoomsAndNodes();
		this.roomAdapter.notifyDataSetChanged();

	}

	@Override
	public final void onRoomRenamed() {
		this.roomAdapter.notifyDataSetChanged();

	}

	/**
	 * 停止本Activity时
	 */
	@Override
	protected void onStop() {
		super.onStop();
		// Emptied here; loadRoomsAndNodes or refreshNodeList refill them from client.
		rooms.clear();
		nodes.clear();
	}

	protected final void refreshNodeList() {
		// Refilled in place rather than reassigned, so the reference handed to DeviceListAdapter
		// in onCreate stays current.
		nodes.clear();
		nodes.addAll(hostManager.nodes);
		if (nodeAdapter != null)
			nodeAdapter.notifyDataSetChanged();
	}

	// 设置房间模式
	public final void applyFilterMode(int mode) {
		try {
			// nodeId is the address saved by the last long press while a specific room was
			// selected; it is 0 before any.
			hostManager.setNodeRoom(nodeId, mode);
			filterNodesByMode(mode);
			System.out.println("lllllll:" + mode);
			hostManager.requestNodes(selectedRoomId, -1, "NodeSubSys");
			nodeAdapter.setItems(nodes);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

	}

	// 设备分类查询
	public final void filterNodesByMode(int mode) {
		// mode is a radio button id; each one maps to a query value and key. Unknown ids send no
		// query but still reload from client.nodeList.
		nodes.clear();
		switch (mode) {
		case R.id.rbtn1:
			try {
				hostManager.requestNodes(selectedRoomId, -1, "NodeSubSys");

				nodes.clear();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			break;
		case R.id.rbtn2:
			try {
				hostManager.requestNodes(selectedRoomId, 1, "NodeSubSys");

				nodes.clear();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			break;
		case R.id.rbtn3:
			try {
				hostManager.requestNodes(selectedRoomId, 2, "NodeSubSys");

				nodes.clear();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			break;
		case R.id.rbtn4:
			try {
				hostManager.requestNodes(selectedRoomId, 10, "NodeType");

				nodes.clear();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			break;
		case R.id.rbtn5:
			try {
				hostManager.requestNodes(selectedRoomId, 519, "NodeType");

				nodes.clear();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			break;
		case R.id.rbtn6:
			try {
				hostManager.requestNodes(selectedRoomId, 6, "NodeSubSys");

				nodes.clear();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			break;
		}
		refreshNodeList();

	}

	public final View createRoomDialogView() {

		LayoutInflater mInflater = LayoutInflater.from(this);
		roomInfoView = mInflater.inflate(R.layout.act_addblow, null);
		return roomInfoView;
	}

	/**
	 * 房间子菜单
	 */
	@Override
	public boolean onContextItemSelected(MenuItem paramItem) {
		// Null covers the "all" entry, so it falls through to the default handling.
		Area selectedRoom = getSelectedRoom(paramItem.getMenuInfo());
		if (selectedRoom == null)
			return super.onContextItemSelected(paramItem);
		// Item ids 1 and 2 match those added in onCreateContextMenu.
		switch (paramItem.getItemId()) {

		case 1: // 房间重命名
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle("房间重命名");

			View view = getLayoutInflater().inflate(R.layout.act_addblow, null);
			((EditText) view.findViewById(R.id.act_addbtn)).setText(selectedRoom.getName());
			alertDialog.setView(view);
			alertDialog.setPositiveButton("确定", new AllLightRoomMenuRenameListener(this, view,
					selectedRoom));
			alertDialog.setNegativeButton("取消", new AllLightDismissListener(this));
			alertDialog.create().show();
			break;
		case 2: // 房间删除
			// 判断房间内结点数量
			if (selectedRoom.nodes.size() > 0) {

				showToast("房间内有设备,不能删除!");
			} else { // 提示是否删除房间
				alertDialog = new AlertDialog.Builder(this);
				alertDialog.setTitle("确定删除这个房间吗?");
				alertDialog.setIcon(R.drawable.my_room_);
				alertDialog.setPositiveButton("确定", new AllLightRoomMenuDeleteListener(
						this, selectedRoom));
				alertDialog.setNegativeButton("取消", new AllLightDialogDismissListener(this));
				alertDialog.create().show();
			}
			break;
		default:
			return super.onContextItemSelected(paramItem);
		}
		return true;
	}

	@Override
	public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onCreateContextMenu(ContextMenu paramContextMenu,
			View paramView, ContextMenu.ContextMenuInfo paramContextMenuInfo) {
		super.onCreateContextMenu(paramContextMenu, paramView,
				paramContextMenuInfo);
		Area room = getSelectedRoom(paramContextMenuInfo);
		// No menu for the "all" entry or for non-adapter menu info.
		if (room == null)
			return;
		paramContextMenu.setHeaderTitle(room.getName()); // 设置房间名称
		paramContextMenu.setHeaderIcon(R.drawable.ic_launcher);
		paramContextMenu.add(0, 1, 0, R.string.rename_room); // 房间重命名
		paramContextMenu.add(0, 2, 0, R.string.delete_room); // 删除

	}

	// Item单击
	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int position, long paramLong) {

		this.selectedPosition = position;
		// Both grids share this listener and are told apart by view id.
		switch (paramAdapterView.getId()) {
		case R.id.act_roommange12:
			roomDialogView = LayoutInflater.from(this).inflate(
					R.layout.act_addroom, null);

			this.selectedRoomId = rooms.get(position).getId();
			// Position 0 is the "all" entry: it clears the room filter and checks the first radio
			// button again.
			if (position == 0)
				try {
					this.selectedRoomId = -1;
					hostManager.requestNodes(selectedRoomId, -1, "NodeSubSys");
					nodes.clear();
					allRadioButton.setChecked(true);

				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			else
				this.filterNodesByMode(roomMode);
			// Highlights the clicked cell in cyan and clears the others.
			for (int i = 0; i < paramAdapterView.getCount(); i++) {
				System.out
						.println(paramAdapterView.getCount() + "........." + "");
				View v = paramAdapterView.getChildAt(i);
				if (position == i) {
					paramView.setBackgroundColor(0xff00ffff);
				} else {
					v.setBackgroundColor(0x00000000);
				}
			}
			this.refreshNodeList();
			break;

		case R.id.activity_content12:
			(nodes.get(this.selectedPosition)).onSelected(this, this.hostManager,
					this.screenWidth);
			this.refreshNodeList();
			break;
		default:
			break;
		}

	}

	// Item长按
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View paramView,
			int position, long paramLong) {

		switch (parent.getId()) {
		case R.id.act_roommange12: // 房间长按删除
			// Every room opens the dialog; the "all" entry at 0 never does.
			if (position <= 0)
				break;
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle("温馨提示:");
			alertDialog.setIcon(R.drawable.my_room_);
			alertDialog.setPositiveButton("重新命名",
					new AllLightRenameRoomDialogListener(this, position));
			alertDialog.setNegativeButton("取消", new AllLightDialogCancelListener(this));
			Area room = rooms.get(position);

			alertDialog.setNeutralButton("删除", new AllLightDeleteRoomListener(this,
					room));
			alertDialog.create().show();
			break;

		case R.id.activity_content12:
			this.longPressPosition = position;

			// Dragging only starts once a specific room is selected.
			if (this.selectedRoomId != -1) {

				View.DragShadowBuilder localDragShadowBuilder = new View.DragShadowBuilder(
						paramView);

				paramView.startDrag(
						null, // ClipData
						localDragShadowBuilder, // View.DragShadowBuilder for drag.
						null, // Local data (Object) about the drag and drop.
						0); // flags
				// Stores the node address used later by applyFilterMode.
				this.nodeId = nodes.get(position).getAddress();
				System.out.println("s---------" + 1);
				nodeAdapter.notifyDataSetChanged();
				return false;
			}
			break;
		}
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// With an empty list, asks again for all nodes of all rooms.
		if (nodes.size() == 0) {
			try {
				hostManager.requestNodes(-1, -1, "NodeSubSys");

				nodes.clear();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
}
