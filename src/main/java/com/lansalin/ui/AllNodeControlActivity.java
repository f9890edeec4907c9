package com.lansalin.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.lansalin.R;
import com.lansalin.adapter.DoorlockAdapter;
import com.lansalin.adapter.ShortcutAdapter;
import com.lansalin.entity.Area;
import com.lansalin.entity.Node;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class AllNodeControlActivity extends CommonOnclickActivty implements View.OnClickListener,
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,SeekBar.OnSeekBarChangeListener {

	private GridView nodeGrid;
	private DoorlockAdapter nodeAdapter;
	protected List nodes = new ArrayList();
	List rooms = new ArrayList();

	@Override
	public void onClick(View arg0) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate so that view lookups made while the parent
		// classes run onCreate find the views of this layout.
		setContentView(R.layout.all_node_control);
		super.onCreate(savedInstanceState);
		int roomNum = rooms.size();
		LinearLayout.LayoutParams linearParams = null;
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		float density = dm.density; // 屏幕密度
		// rooms is still empty here, so the width is a fixed 2000 px. Each room adds 110 dp; with
		// density 2 and 3 rooms it is 3*110*2+2000 = 2660 px.
		int gridviewWidth = (int) (roomNum * 110 * (density) + 2000);
		linearParams = new LinearLayout.LayoutParams(gridviewWidth,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		nodeGrid = (GridView) findViewById(R.id.activity_content);
		nodeGrid.setLayoutParams(linearParams); // 设置GridView宽度
		// The column width is 100 dp plus 50 px, for example 100*1.5+50 = 200 px at density 1.5.
		// NO_STRETCH keeps the columns at exactly this width.
		nodeGrid.setColumnWidth((int) (100 * (density) + 50));

		nodeGrid.setHorizontalSpacing(1);
		nodeGrid.setStretchMode(GridView.NO_STRETCH);

	}
	ShortcutAdapter roomAdapter;
	private int dragNodeId;

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		selectedPosition = position;
		switch (parent.getId()) {
		case R.id.activity_content:
			// This toggles the node: it sends 0 when the node reports on and 1 when it reports
			// off. The adapter is then refreshed with the same list, so what it shows depends on
			// the node objects themselves.
			Node selectedNode = (Node) nodes.get(position);
			if (selectedNode.isOn()) {
				try {
					hostManager.setNodeStatus(selectedNode.getAddress(), 0);
					nodeAdapter.updateItems(nodes, this, this);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			} else {
				try {
					hostManager.setNodeStatus(selectedNode.getAddress(), 1);
					nodeAdapter.updateItems(nodes, this, this);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.act_roommange_grid:
			LayoutInflater inflater = LayoutInflater.from(this);
			View roomDialogContainerView = inflater.inflate(R.layout.act_addroom,
					null);
			// In the room grid, index 0 returns to HomeActivity and closes this screen. The last
			// index opens the add-room dialog. Other indices do nothing on a short click.
			Area clickedRoom = (Area) rooms.get(position);
			if (position == 0) {
				Intent intent = new Intent(this, HomeActivity.class);
				startActivity(intent);
				finish();
			}else if (position == rooms.size() - 1) {
				AlertDialog.Builder addRoomBuilder = new AlertDialog.Builder(this);
				addRoomBuilder.setTitle("请输入房间名字:");
				addRoomBuilder.setIcon(R.drawable.my_room_);
				EditText editText = new EditText(this);
				createAddBlowView();
				addRoomBuilder.setView(addBlowView);
				// The confirm listener receives the entry at the last index, the one that was
				// clicked.
				addRoomBuilder.setPositiveButton("确定", new AddRoomConfirmListener(
						this, clickedRoom));
				addRoomBuilder.setNegativeButton("取消", new AddRoomCancelListener(
						this));
				AlertDialog addRoomDialog = addRoomBuilder.create();
				addRoomDialog.show();
			}
			break;

		}
	}

	int selectedPosition;
	View addBlowView;

	public final View createAddBlowView() {
		addBlowView = LayoutInflater.from(this).inflate(R.layout.act_addblow,
				null);
		return addBlowView;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onItemLongClick(AdapterView arg0, View arg1, int position,
			long id) {
		selectedPosition = position;
		switch (arg0.getId()) {
		case R.id.activity_content:
			View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(arg1);
			arg1.startDrag(null, shadowBuilder, null, 0);
			Node selectedNode = (Node) nodes.get(position);
			// The address of the dragged node is kept after the drag starts, for use when the drag
			// ends elsewhere.
			dragNodeId = selectedNode.getAddress();
			break;
		case R.id.act_roommange_grid:
			// Rename and delete are offered only for indices strictly between 1 and the last one.
			// Indices 0, 1 and the last entry never get this dialog.
			if (position > 1 && position < rooms.size() - 1) {
				AlertDialog.Builder renameDialogBuilder = new AlertDialog.Builder(this);
				renameDialogBuilder.setTitle("温馨提示:");
				renameDialogBuilder.setIcon(R.drawable.my_room_);
				renameDialogBuilder.setPositiveButton("重新命名",
						new RenameRoomDialogListener2(this, position));
				renameDialogBuilder.setNegativeButton("取消",
						new AllNodeDialogCancelListener(this));
				rooms.get(position);
				renameDialogBuilder.setNeutralButton("删除",
						new DeleteRoomDialogListener2(this));
				AlertDialog deleteRoomDialog = renameDialogBuilder.create();
				deleteRoomDialog.show();
			}
			break;
		}
		// The long press is always reported as not consumed, for both grids.
		return false;
	}

	// 拖动条变化时
	@Override
	public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {

	}

	// 按住时
	@Override
	public void onStartTrackingTouch(SeekBar arg0) {
		arg0.setPressed(true);
	}

	// 放开时
	@Override
	public void onStopTrackingTouch(SeekBar arg0) {
		arg0.setPressed(false);

	}
}
