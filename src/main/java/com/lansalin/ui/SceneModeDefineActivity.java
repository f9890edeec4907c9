/*
 * Editor for the node states of one scene, chosen by the "sceneId" extra. The left grid lists
 * candidate nodes of types 1, 3, 4 and 6, from every room at start or from one room through
 * loadRoomNodes, and a tap toggles a node's active flag. The right grid shows the scene's
 * NodeStates: onCreate calls hostManager.requestSceneNodes(sceneId), and onProgress(i) fills the
 * list from hostManager.getScene(i). The add, empty, confirm and room-label listeners and the
 * rubbish-button drag listener are all handed this activity, and they work on its package-private
 * lists.
 */
package com.lansalin.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.adapter.NodeAdapter;
import com.lansalin.adapter.NodeStateAdapter;
import com.lansalin.entity.Area;
import com.lansalin.entity.Node;
import com.lansalin.entity.NodeState;
import com.lansalin.entity.Scene;

import java.util.ArrayList;
import java.util.List;

public class SceneModeDefineActivity extends CommonOnclickActivty implements
		AdapterView.OnItemClickListener {
	List<Area> rooms;
	List<Node> nodes;
	private List pendingNodes;
	NodeAdapter definedAdapter;
	NodeStateAdapter selectedAdapter;
	/**
	 * After onProgress this points to the same list as selectedNodes.
	 */
	List<NodeState> displayNodes;
	List<NodeState> queuedNodes;
	List<NodeState> selectedNodes;
	private Button confirmButton;
	private TextView sceneNameView;
	TextView roomNameView;
	/**
	 * Starts at 0, meaning no node is being dragged yet.
	 */
	int draggedAddress;
	int sceneId;
	private Button addButton;
	private Button rubbishButton;
	private Button emptyButton;
	private GridViewActivity definedGrid;
	private GridView selectedGrid;
	private View.OnClickListener emptyClickListener;
	View.OnClickListener roomClickListener;
	private View.OnClickListener confirmClickListener;
	private View.OnClickListener addClickListener;

	public SceneModeDefineActivity() {
		rooms = new ArrayList();
		nodes = new ArrayList();
		pendingNodes = new ArrayList();
		displayNodes = new ArrayList();
		queuedNodes = new ArrayList();
		selectedNodes = new ArrayList();
		emptyClickListener = new SceneModeDefineDeleteListener(this);
		roomClickListener = new SceneModeItemPickerClickListener(this);
		confirmClickListener = new SceneModeSendPairsClickListener(this);
		addClickListener = new SceneModeAddNodesClickListener(this);
		draggedAddress = 0;
	}

	// Fills the node list with the nodes of types 1, 3, 4 and 6 in the given room
	static void loadRoomNodes(SceneModeDefineActivity activity, int roomId) {
		activity.nodes.clear();
		Area area = activity.hostManager.getLocation(Integer.valueOf(roomId));
		if (area != null) {
			// A type with no list is skipped, so nodes are grouped by type in the order 1, 3, 4,
			// 6.
			List list = area.getNodes(1);
			if (list != null)
				activity.nodes.addAll(list);
			List list1 = area.getNodes(3);
			if (list1 != null)
				activity.nodes.addAll(list1);
			List list2 = area.getNodes(4);
			if (list2 != null)
				activity.nodes.addAll(list2);
			List list3 = area.getNodes(6);
			if (list3 != null)
				activity.nodes.addAll(list3);
		}
	}

	@Override
	public final void onProgress(int i) {
		// Both lists are cleared first, so an unknown scene id leaves the right grid empty.
		selectedNodes.clear();
		queuedNodes.clear();
		Scene scene = hostManager.getScene(i);
		if (scene != null)
			selectedNodes.addAll(scene.getItems());
		displayNodes = selectedNodes;
		// The adapter gets the refilled list so it redraws with the scene's items.
		selectedAdapter.setItems(selectedNodes);
	}

	protected void onCreate(Bundle bundle) {
		setContentView(R.layout.activity_scenemode_define);
		super.onCreate(bundle);
		setupLayout();
		layoutHostnameItems();
		LinearLayout linearlayout = (LinearLayout) findViewById(R.id.btn_cancel);
		LinearLayout linearlayout1 = (LinearLayout) findViewById(R.id.img_destroy);
		LinearLayout linearlayout2 = (LinearLayout) findViewById(R.id.btn_yes);
		LinearLayout linearlayout3 = (LinearLayout) findViewById(R.id.img_leftadd);
		LinearLayout linearlayout4 = (LinearLayout) findViewById(R.id.img_text_titel);
		TextView textview = (TextView) findViewById(R.id.act_scencmode);
		TextView textview1 = (TextView) findViewById(R.id.activity_scenemode_rooid);
		// Sizes are fractions of the screen; for example, on a 1280 by 800 screen the cancel
		// button area is 85 by 53 px.
		android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams(
				screenWidth / 15, screenHeight / 15);
		linearlayout.setLayoutParams(layoutparams);
		layoutparams = new android.widget.LinearLayout.LayoutParams(
				screenWidth / 10, screenHeight / 10);
		linearlayout1.setLayoutParams(layoutparams);
		layoutparams = new android.widget.LinearLayout.LayoutParams(
				screenWidth / 15, screenHeight / 15);
		linearlayout2.setLayoutParams(layoutparams);
		layoutparams = new android.widget.LinearLayout.LayoutParams(
				screenWidth / 10, screenHeight / 8);
		linearlayout3.setLayoutParams(layoutparams);
		layoutparams = new android.widget.LinearLayout.LayoutParams(
				screenWidth / 4, screenHeight / 12);
		linearlayout4.setLayoutParams(layoutparams);
		// setTextSize(float) uses sp units, and integer division gives 21 sp on a screen 1280
		// wide.
		textview.setTextSize(screenWidth / 60);
		textview1.setTextSize(screenWidth / 60);
		rooms.clear();
		rooms.addAll(hostManager.locations);
		// The first list covers every room, unlike loadRoomNodes, which limits it to one.
		nodes.clear();
		nodes.addAll(hostManager.getNodes(1));
		nodes.addAll(hostManager.getNodes(3));
		nodes.addAll(hostManager.getNodes(4));
		nodes.addAll(hostManager.getNodes(6));
		definedGrid = (GridViewActivity) findViewById(R.id.activity_scene_dingyi);
		definedGrid.setVerticalSpacing(screenWidth / 60);
		definedGrid.setHorizontalSpacing(screenHeight / 50);
		definedAdapter = new NodeAdapter(this, nodes);
		definedGrid.setAdapter(definedAdapter);
		definedGrid.setOnItemClickListener(this);
		selectedGrid = (GridView) findViewById(R.id.activity_scene_xuanzhong);
		selectedGrid.setVerticalSpacing(screenWidth / 60);
		selectedGrid.setHorizontalSpacing(screenHeight / 50);
		selectedAdapter = new NodeStateAdapter(this, selectedNodes);
		selectedGrid.setAdapter(selectedAdapter);
		addButton = (Button) findViewById(R.id.activity_define_scenemode_you);
		addButton.setOnClickListener(addClickListener);
		// Taps on a selected node go to SceneModeItemToggleListener, and a long press starts the
		// drag that the rubbish button's drag listener receives.
		selectedGrid.setOnItemClickListener(new SceneModeItemToggleListener(this));
		selectedGrid
				.setOnItemLongClickListener(new SceneModeLongClickDragListener(this));
		rubbishButton = (Button) findViewById(R.id.activity_define_scenemode_rubbish);
		SceneModeDragListener dragListener = new SceneModeDragListener(this);
		rubbishButton.setOnDragListener(dragListener);
		sceneNameView = (TextView) findViewById(R.id.act_scencmode);
		emptyButton = (Button) findViewById(R.id.activity_define_scenemode_empty);
		emptyButton.setOnClickListener(emptyClickListener);
		// Without extras, sceneId stays 0 and the scene name is left empty.
		if (getIntent().getExtras() != null) {
			sceneNameView.setText(getIntent().getExtras().getString("sceneName"));
			sceneId = getIntent().getExtras().getInt("sceneId");
			Log.d("SceneModeDefineActivity", (new StringBuilder(
					"get extras data:")).append(sceneId).append(":").append(
					getIntent().getExtras().getString("sceneName")).toString());
		}
		roomNameView = (TextView) findViewById(R.id.activity_scenemode_rooid);
		roomNameView.setOnClickListener(roomClickListener);
		confirmButton = (Button) findViewById(R.id.activity_define_scenemode_queding);
		confirmButton.setOnClickListener(confirmClickListener);
		// The label shows the first room's name, though the left grid starts with nodes from all
		// rooms.
		if (rooms.size() > 0)
			roomNameView.setText(rooms.get(0).getName());
		try {
			// If getScene returns null, calling getSceneId throws a NullPointerException, which is
			// caught below, so requestSceneNodes is then skipped.
			Scene scene = hostManager.getScene(sceneId);
			Log.d("SceneModeDefineActivity", (new StringBuilder(
					"get scene node list :")).append(sceneId).append(":")
					.append(scene.getSceneId()).append(":").append(
							scene.getSceneName()).toString());
			hostManager.requestSceneNodes(sceneId);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	public void onItemClick(AdapterView adapterview, View view, int i, long l) {
		// The position indexes nodes directly, because definedAdapter was built on that same list.
		Node node = nodes.get(i);
		if (node.getActive())
			node.setActive(false);
		else
			node.setActive(true);
		// The same list is handed back so the adapter redraws the toggled state.
		definedAdapter.setItems(nodes);
	}

}
