package com.lansalin.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.adapter.RoomAdapter;
import com.lansalin.entity.Area;

import java.util.ArrayList;
import java.util.List;

/**
 * Room grid screen. The first cell is always an "add room" entry, and every later cell is a room
 * from hostManager.locations.
 */
public class RoomManagerActivity extends CommonOnclickActivty implements
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	EditText editText;
	protected View contentView;
	protected GridView roomGrid;
	protected List rooms;
	protected RoomAdapter adapter;
	protected int selectedPosition;
	private Area currentRoom;

	public RoomManagerActivity() {
		rooms = new ArrayList();
		currentRoom = null;
	}

	/**
	 * Rebuilds the list in place, so position 0 is always the add placeholder (id 0, the "?X00"
	 * name RoomAdapter draws as the add cell). A room at grid position i is therefore hostManager.locations entry i - 1.
	 */
	private void loadRooms() {
		rooms.clear();
		Area roomadd = new Area();
		roomadd.setId(0);
		roomadd.setName("?X00");
		roomadd.setImageRes(R.drawable.room_addtwo);
		new ArrayList();
		Area.initialize();
		rooms.add(roomadd);
		rooms.addAll(hostManager.locations);
	}

	@Override
	public final void onRoomsChanged() {
		loadRooms();
		adapter.notifyDataSetChanged();
	}

	@Override
	public final void onRoomRenamed() {
		adapter.notifyDataSetChanged();
	}

	public final View inflateView() {
		contentView = LayoutInflater.from(this).inflate(
				R.layout.act_addblow, null);
		return contentView;
	}

	/**
	 * Picks the room from selectedPosition, which the last click or long press set, not from the
	 * menu info. Item ids 1 to 4 are the ones added in onCreateContextMenu; 3 and 4 open the other
	 * two room screens.
	 */
	public boolean onContextItemSelected(MenuItem menuitem) {
		Area area = (Area) rooms.get(selectedPosition);
		if (area == null)
			return super.onContextItemSelected(menuitem);
		switch (menuitem.getItemId()) {
		case 1:
			AlertDialog.Builder alertRename = new AlertDialog.Builder(this);
			alertRename.setTitle("房间重命名");
			View view = getLayoutInflater().inflate(R.layout.act_addblow,
					null);
			((EditText) view.findViewById(R.id.act_addbtn))
					.setText(area.getName());
			alertRename.setView(view);
			alertRename.setPositiveButton("确定",
					new RoomManagerRenameConfirmListener(this, view, area));
			alertRename.setNegativeButton("取消", new RoomManagerDismissListener(this));
			alertRename.create().show();
			return true;

		case 2:
			// Only a room with no nodes gets the delete confirmation.
			if (area.nodes.size() > 0)
				showToast("房间内有设备,不能删除!");
			else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("确定删除这个房间吗?");
				builder.setIcon(R.drawable.my_room_);
				builder.setPositiveButton("确定",
						new RoomDeleteListener(this, area));
				builder.setNegativeButton("取消", new RoomManagerCancelListener(this));
				builder.create().show();
			}
			return true;

		case 3:
			startActivity(new Intent(this, RoomManageActivity.class));
			return true;

		case 4:
			startActivity(new Intent(this, RoomManagement.class));
			return true;
		}
		return super.onContextItemSelected(menuitem);
	}

	protected void onCreate(Bundle bundle) {
		setContentView(R.layout.room_manager);
		super.onCreate(bundle);
		setupLayout();
		layoutHostnameItems();
		loadRooms();
		Object obj = rooms;
		// Cell size is a twelfth of the width by two sevenths of the height, each seventh rounded
		// down first. For example, 1280x800 gives 106 x 228 (114 + 114).
		AbsListView.LayoutParams layoutparams = new AbsListView.LayoutParams(
				screenWidth / 12, screenHeight / 7 + screenHeight / 7);
		roomSettingRadio.setChecked(true);
		roomGrid = (GridView) findViewById(R.id.room_gv);
		// A transparent selector, so pressing a cell draws no highlight.
		roomGrid.setSelector(new ColorDrawable(0));
		adapter = new RoomAdapter(this, ((List)obj),
				layoutparams);
		roomGrid.setAdapter(adapter);
		roomGrid.setOnItemClickListener(this);
		roomGrid.setOnItemLongClickListener(this);
		registerForContextMenu(roomGrid);
	}

	public void onCreateContextMenu(ContextMenu contextmenu, View view,
			android.view.ContextMenu.ContextMenuInfo contextmenuinfo) {
		super.onCreateContextMenu(contextmenu, view, contextmenuinfo);
		contextmenu.setHeaderIcon(R.drawable.ic_launcher);
		contextmenu.add(0, 1, 0, R.string.rename_room);
		contextmenu.add(0, 2, 0, R.string.delete_room);
		contextmenu.add(0, 3, 0, R.string.room_manage);
		contextmenu.add(0, 4, 0, R.string.room_management);
	}

	/**
	 * Any click records the position. Only position 0, the add cell, opens a dialog.
	 */
	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		selectedPosition = i;
		switch (adapterview.getId()) {
		case R.id.room_gv:
			System.out.println("aaaaaaaaa  " + i);
			
			View view1 = LayoutInflater.from(this).inflate(
					R.layout.act_addroom, null);
			rooms.get(i);
			if (i == 0) {
				final Dialog dialog = new Dialog(this,
						R.style.CustomDialogStyle);
				LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				View view2 = layoutInflater.inflate(R.layout.activity_security_dialog, null);
				// 得到加载view
				dialog.setContentView(view2);
				// 设置布局
				dialog.getWindow().setLayout(screenWidth / 3,
						screenHeight / 3);
				// Touching outside does not close it, so it only closes through its own buttons.
				dialog.setCanceledOnTouchOutside(false);
				dialog.getWindow().setGravity(Gravity.CENTER);
				final EditText etEditText = (EditText) dialog
						.findViewById(R.id.dialog_edittext);
				final TextView tvTextView = (TextView) dialog
						.findViewById(R.id.dialog_textview);
				final TextView tvTextView2 = (TextView) dialog
						.findViewById(R.id.dialog_textview2);
				final Button btnajt = (Button) dialog
						.findViewById(R.id.btn_alert_dialog_confirm);
				final Button btnajq = (Button) dialog
						.findViewById(R.id.btn_alert_dialog_cancel);
				tvTextView.setText("添 加 房 间");
				tvTextView2.setText("请输入房间名称:");
				// Pixel sizes follow the screen width. At 1280 wide, the title is 28 px, the
				// prompt and input are 25 px, and the buttons are 23 px.
				tvTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 45);
				tvTextView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 50);
				etEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 50);
				btnajt.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 55);
				btnajq.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 55);
				btnajt
						.setOnClickListener(new RoomNameConfirmClickListener(
								this, etEditText, dialog));
				btnajq.setOnClickListener(new DialogDismissClickListener2(this,dialog));
				dialog.show();

			}
			break;

		}
	}

	/**
	 * Only real rooms (i > 0) get the rename/delete dialog, so the add cell cannot be renamed or
	 * deleted.
	 */
	public boolean onItemLongClick(AdapterView adapterview, View view, int i,
			long l) {
		selectedPosition = i;
		switch (adapterview.getId()) {
		case R.id.room_gv:
			System.out.println("aaaaaaaaa  " + i);
			if (i > 0) {
				AlertDialog.Builder alertRename = new AlertDialog.Builder(this);
				alertRename.setTitle("温馨提示:");
				alertRename.setIcon(R.drawable.my_room_);
				alertRename.setPositiveButton("重新命名",
						new RoomRenameDialogListener(this, i));
				alertRename.setNegativeButton("取消",
						new RoomManagerCancelableListener(this));
				rooms.get(i);
				alertRename.setNeutralButton("删除",
						new RoomDeleteDialogListener(this));
				alertRename.create().show();

			}
			break;

		}
		// Returns false, so the long press is never reported as consumed.
		return false;
	}
}
