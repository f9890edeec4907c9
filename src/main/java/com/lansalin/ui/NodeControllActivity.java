/*
 * Controls home devices from two grids: one of nodes, or of scenes in scene mode, and one of
 * rooms. onCreate reads the control type, fills nodeList through showRoomNodes and roomList and
 * scenes through reloadRooms, then binds adapters that keep those list objects, so later changes
 * refill the lists in place and notify the adapters. Tapping a room filters nodes by it; tapping
 * the trailing tile starts a new room. Tapping a node or scene acts through hostManager, then
 * reloads. Long presses drag a node or offer room rename and delete; removeNode files the dragged
 * node into a room.
 */
package com.lansalin.ui;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.lansalin.R;
import com.lansalin.adapter.DeviceListAdapter;
import com.lansalin.adapter.ShortcutAdapter;
import com.lansalin.entity.Area;
import com.lansalin.entity.HostManager;
import com.lansalin.entity.Node;
import com.lansalin.entity.Scene;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

//功能：控制页的界面，设备控制的具体界面
public class NodeControllActivity extends CommonOnclickActivty implements
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, SeekBar.OnSeekBarChangeListener {
	/**
	 * The node grid's adapter is bound to scenes in scene mode and to nodeList otherwise. The
	 * lists are refilled in place, because the adapters hold these same list objects.
	 */
	protected DeviceListAdapter nodeAdapter;
	protected List nodeList = new ArrayList();
	protected List scenes = new ArrayList();
	/**
	 * Position last tapped or long-pressed in either grid; both item handlers overwrite it before
	 * dispatching.
	 */
	protected int selectedPosition;
	protected ShortcutAdapter roomAdapter;
	protected List roomList = new ArrayList();
	/**
	 * Content of the add-room dialog, replaced on each createAddRoomView call.
	 */
	protected View addRoomView;
	protected GridView nodeGrid;
	protected GridView roomGrid;
	/**
	 * Address of the node whose drag began in onItemLongClick; removeNode uses it to find and move
	 * that node.
	 */
	protected int draggedNodeId;
	/**
	 * Room whose nodes nodeList holds, or null for all rooms. showRoomNodes(null) reloads from
	 * whichever applies.
	 */
	private Area selectedRoom = null;
	/**
	 * String resource id from the launching intent. R.string.controll_node_scene switches the node
	 * grid to scenes; otherwise HostManager.mapControlTypeCode turns it into the node filter.
	 */
	private int controlType;

	/**
	 * Rebuilds roomList as the host's locations followed by one add-room tile, and recopies
	 * scenes. Clearing first avoids duplicates and keeps the list objects the adapters hold.
	 */
	private void reloadRooms() {
		this.roomList.clear();
		this.roomList.addAll(this.hostManager.locations);
		Area room = new Area();
		// The id is the location count minus one, so 4 locations give id 3. The tile's index is 4,
		// the last position, which the click handlers treat as the add tile.
		room.setId(this.roomList.size() - 1);
		room.setName("");
		room.setImageRes(R.drawable.room_add);
		new ArrayList();
		Area.initialize();
		this.roomList.add(room);
		this.scenes.clear();
		this.scenes.addAll(this.hostManager.scenes);
	}

	//获取菜单所对应的房间
	private Area getRoomFromMenu(ContextMenu.ContextMenuInfo contextMenuInfo) {
		// Maps a context-menu event to its room through roomAdapter. Menu info of another type, a
		// missing item or position 0 give null, so the first room gets no rename or delete entries
		// and callers fall back to default handling.
		AdapterView.AdapterContextMenuInfo adapterContextMenuInfo;
		try {
			adapterContextMenuInfo = (AdapterView.AdapterContextMenuInfo) contextMenuInfo;
		} catch (ClassCastException e) {
			Log.e("NodeControllActivity", "bad menuInfo", e);
			return null;
		}
		Area roomInfo = (Area) this.roomAdapter.getItem(adapterContextMenuInfo.position);
		return (roomInfo == null || adapterContextMenuInfo.position == 0) ? null : roomInfo;
	}

	//对于不同的房间，显示该房间内的设备列表
	private void showRoomNodes(Area room) {
		// A null argument reloads the selected room, or every host node when none is selected,
		// filtered by control type. The adapter check covers the first call from onCreate, before
		// nodeAdapter exists. A different room switches the list and is recorded; reselecting the
		// current room changes nothing. A null result from getNodes leaves nodeList empty.
		if (room == null) {
			this.nodeList.clear();
			if (this.selectedRoom == null) {
				this.nodeList.addAll(this.hostManager.getNodes(HostManager.mapControlTypeCode(this.controlType)));
			} else {
				List nodes = this.selectedRoom.getNodes(HostManager.mapControlTypeCode(this.controlType));
				if (nodes != null) {
					this.nodeList.addAll(nodes);
				}
			}
			if (this.nodeAdapter != null) {
				this.nodeAdapter.notifyDataSetChanged();
			}
		} else if (this.selectedRoom != room) {
			this.nodeList.clear();
			List nodes2 = room.getNodes(HostManager.mapControlTypeCode(this.controlType));
			if (nodes2 != null) {
				this.nodeList.addAll(nodes2);
			}
			// Only onItemClick passes a room, and it runs after onCreate has built nodeAdapter.
			this.nodeAdapter.notifyDataSetChanged();
			this.selectedRoom = room;
		}
	}

	@Override
	public final void onStateChanged(int event) {
		// Redraws the node grid from its current list without reloading it.
		this.nodeAdapter.notifyDataSetChanged();
	}

	@Override
	public final void onDisconnected() {
		// Reloads the selected room's nodes. onItemClick also calls this after each node or scene
		// tap, so the grid shows the new state.
		showRoomNodes((Area) null);
		this.nodeAdapter.notifyDataSetChanged();
	}

	@Override
	public final void onRoomsChanged() {
		reloadRooms();
		this.roomAdapter.notifyDataSetChanged();
	}

	public final void removeNode(int position) {
		// Moves the dragged node to the room at position through hostManager, drops it from
		// nodeList and hands the list back to the adapter. An exception from hostManager is
		// printed and skips the list update.
		try {
			this.hostManager.setNodeRoom(this.draggedNodeId, position);
			this.nodeList.remove(this.hostManager.getNode(this.draggedNodeId));
			this.nodeAdapter.setItems(this.nodeList);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onRoomRenamed() {
		this.roomAdapter.notifyDataSetChanged();
	}

	public final View createAddRoomView() {
		// Inflated with no parent so it can serve as a dialog's view; onItemClick passes the kept
		// view to the add-room dialog.
		this.addRoomView = LayoutInflater.from(this).inflate( R.layout.act_addblow, null);
		return this.addRoomView;
	}

	@Override
	public boolean onContextItemSelected(MenuItem menuItem) {
		// Item 1 opens a rename dialog prefilled with the room name, and item 2 asks before
		// deleting. These match the ids added in onCreateContextMenu. Rejected rooms and other ids
		// go to the superclass.
		Area roomInfo = getRoomFromMenu(menuItem.getMenuInfo());
		if (roomInfo == null) {
			return super.onContextItemSelected(menuItem);
		}
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("selected room is:");
		stringBuilder.append(roomInfo.getName());
		Log.d("NodeControllActivity", stringBuilder.toString());
		switch (menuItem.getItemId()) {
		case 1:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("房间重命名");
			View inflate = getLayoutInflater().inflate(R.layout.act_addblow, null);
			((EditText) inflate.findViewById(R.id.act_addbtn)).setText(roomInfo.getName());
			builder.setView(inflate);
			builder.setPositiveButton("确定", new NodeRoomMenuRenameListener( this, inflate, roomInfo));
			builder.setNegativeButton("取消", new NodeCloseDismissListener(this));
			builder.create().show();
			return true;
		case 2:
			// A room that still holds nodes is not deleted; the toast explains why, and the item
			// still counts as handled.
			if (roomInfo.nodes.size() > 0) {
				showToast("房间内有设备,不能删除!");
			} else {
				AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
				builder2.setTitle("确定删除这个房间吗?");
				builder2.setIcon(R.drawable.my_room_);
				builder2.setPositiveButton("确定", new NodeRoomMenuDeleteListener( this, roomInfo));
				builder2.setNegativeButton("取消", new NodeCancelDismissListener( this));
				builder2.create().show();
			}
			return true;
		default:
			return super.onContextItemSelected(menuItem);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so view lookups the base onCreate may make see
		// this layout.
		setContentView(R.layout.all_node_control);
		super.onCreate(savedInstanceState);
		//根据所选择的控制对象，显示相应的设备
		this.controlType = getIntent().getIntExtra("controll_type", R.string.controll_node_all);
		bindLightButtons();
		// Runs before the adapters exist, so nodeList already holds every host node of this type
		// when the grid is bound.
		showRoomNodes((Area) null);
		reloadRooms();
		final List list = this.roomList;
		final LinearLayout linear1 = (LinearLayout) findViewById(R.id.irc_i1);
		// A sixth of the width by a ninth of the height, so 180x213 on 1080x1920.
		linear1.setLayoutParams(new LinearLayout.LayoutParams(this.screenWidth / 6,this.screenHeight / 9));
		//设置各个按钮布局的大小
		int linearWidth1 = screenWidth / 5;
		LinearLayout hostname_auto1 = (LinearLayout) findViewById(R.id.hostname_auto1);
		LinearLayout hostname_auto2 = (LinearLayout) findViewById(R.id.hostname_auto2);
		LinearLayout hostname_auto3 = (LinearLayout) findViewById(R.id.hostname_auto3);
		LinearLayout hostname_auto4 = (LinearLayout) findViewById(R.id.hostname_auto4);
		LinearLayout hostname_auto5 = (LinearLayout) findViewById(R.id.hostname_auto5);
		LinearLayout hostname_auto6 = (LinearLayout) findViewById(R.id.hostname_auto6);
		hostname_auto1.setLayoutParams(new LinearLayout.LayoutParams(linearWidth1,screenHeight / 11));
		hostname_auto2.setLayoutParams(new LinearLayout.LayoutParams(linearWidth1,screenHeight / 11));
		hostname_auto3.setLayoutParams(new LinearLayout.LayoutParams(linearWidth1,screenHeight / 11));
		hostname_auto4.setLayoutParams(new LinearLayout.LayoutParams(linearWidth1,screenHeight / 11));
		hostname_auto5.setLayoutParams(new LinearLayout.LayoutParams(linearWidth1,screenHeight / 11));
		hostname_auto6.setLayoutParams(new LinearLayout.LayoutParams(linearWidth1,screenHeight / 11));
		((Button) findViewById(R.id.btn01))
				.setOnClickListener(new NodeHomeNavigateListener(this));
		// Node cells are a fifteenth of the width by a quarter of the height, so 72x480 on
		// 1080x1920.
		int itemWidth = screenWidth / 15;
		int itemHeight = screenHeight / 4;
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(itemWidth, itemHeight);
		this.nodeGrid = (GridView) findViewById(R.id.activity_content);
		this.nodeGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		if (this.controlType == R.string.controll_node_scene) {
			this.nodeAdapter = new DeviceListAdapter(this, this.scenes,layoutParams, this.screenWidth);
		} else {
			this.nodeAdapter = new DeviceListAdapter(this, this.nodeList,layoutParams, this.screenWidth);
		}
		this.nodeGrid.setAdapter(this.nodeAdapter);
		this.nodeGrid.setOnItemClickListener(this);
		this.nodeGrid.setOnItemLongClickListener(this);
		// Room rows fill the width and take a sixth of the height, so 320 on a 1920 screen.
		AbsListView.LayoutParams roomParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, this.screenHeight / 6);
		this.roomGrid = (GridView) findViewById(R.id.act_roommange_grid);
		this.roomGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		this.roomAdapter = new ShortcutAdapter(this, list, roomParams, this.screenWidth);
		this.roomGrid.setAdapter(this.roomAdapter);
		this.roomGrid.setOnItemClickListener(this);
		this.roomGrid.setOnItemLongClickListener(this);
		// A long press the listener does not consume opens the rename/delete menu.
		registerForContextMenu(this.roomGrid);
		// This count includes the add tile, since reloadRooms has already run.
		int count = this.roomList.size();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// This local screenWidth comes from the display metrics and hides the inherited field for
		// the rest of onCreate.
		int screenWidth = dm.widthPixels;
		// The width is one densityDpi per tile plus 2000 pixels, so 5 tiles at 480 dpi give 4400.
		int gridWidth = count * dm.densityDpi + 2000;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		this.roomGrid.setLayoutParams(params);
		// Columns 108 px and spacing 18 px on a 1080 screen. NO_STRETCH keeps these sizes
		// fixed.
		this.roomGrid.setColumnWidth(screenWidth / 10);
		this.roomGrid.setHorizontalSpacing(screenWidth / 60);
		this.roomGrid.setStretchMode(GridView.NO_STRETCH);
	}

	@Override
	public void onCreateContextMenu(ContextMenu contextMenu, View view,
			ContextMenu.ContextMenuInfo contextMenuInfo) {
		// Adds rename (id 1) and delete (id 2) only for rooms that getRoomFromMenu accepts.
		super.onCreateContextMenu(contextMenu, view, contextMenuInfo);
		Area roomInfo = getRoomFromMenu(contextMenuInfo);
		if (roomInfo != null) {
			contextMenu.setHeaderTitle(roomInfo.getName());
			contextMenu.setHeaderIcon(R.drawable.ic_launcher);
			contextMenu.add(0, 1, 0, R.string.rename_room);
			contextMenu.add(0, 2, 0, R.string.delete_room);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		this.selectedPosition = position;
		switch (adapterView.getId()) {
		case R.id.act_roommange_grid:
			LayoutInflater.from(this).inflate(R.layout.act_addroom, null);
			Area area = (Area) this.roomList.get(position);
			// The trailing add tile opens a name dialog whose confirm listener receives the tile's
			// Area; any other tile filters the node grid to that room.
			if (position == this.roomList.size() - 1) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("请输入房间名字:");
				builder.setIcon(R.drawable.my_room_);
				new EditText(this);
				createAddRoomView();
				builder.setView(this.addRoomView);
				builder.setPositiveButton("确定", new CreateRoomConfirmListener( this, area));
				builder.setNegativeButton("取消", new NodeDismissListener(this));
				builder.create().show();
				return;
			}
			showRoomNodes(area);
			return;
		case R.id.activity_content:
			// In scene mode, position indexes scenes, matching the adapter bound in onCreate. A
			// failed run is printed, and the grid still refreshes.
			if (this.controlType == R.string.controll_node_scene) {
				Scene scene = (Scene) this.scenes.get(position);
				try {
					this.hostManager.runScene(scene.getSceneId());
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			} else {
				((Node) this.nodeList.get(position)).onSelected(this,this.hostManager, screenWidth);
			}
			onDisconnected();
			return;
		default:
			return;
		}
	}

	//长按设备开始拖动，长按房间弹出重命名与删除的对话框
	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view,int position, long id) {
		// Always returns false, leaving the press unconsumed, so the context menu registered on
		// the room grid opens as well.
		this.selectedPosition = position;
		switch (adapterView.getId()) {
		case R.id.act_roommange_grid:
			// Skips the trailing add tile; real rooms get a dialog offering rename, delete or
			// cancel.
			if (position < this.roomList.size() - 1) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("温馨提示:");
				builder.setIcon(R.drawable.my_room_);
				builder.setPositiveButton("重新命名", new RenameRoomDialogListener( this, position));
				builder.setNegativeButton("取消", new NodeCancelListener(this));
				this.roomList.get(position);
				builder.setNeutralButton("删除", new DeleteRoomDialogListener( this));
				builder.create().show();
			}
			break;
		case R.id.activity_content:
			// In scene mode the grid shows scenes, and only nodes are dragged into rooms.
			if (this.controlType == R.string.controll_node_scene) {
				break;
			}
			// Starts a drag with no clip data, using the pressed cell as the shadow. The node's
			// address is kept so removeNode can file it into a room.
			View.DragShadowBuilder dragShadowBuilder = new View.DragShadowBuilder(view);
			view.startDrag(null, dragShadowBuilder, null, 0);
			this.draggedNodeId = ((Node) this.nodeList.get(position)).getAddress();
			break;
		}
		return false;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Keeps the bar drawn pressed while the thumb is dragged; onStopTrackingTouch clears it.
		seekBar.setPressed(true);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		seekBar.setPressed(false);
	}
}
