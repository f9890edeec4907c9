/*
 * Lets the user pick scene switch nodes (node type 2) for one scene, using one grid of available
 * nodes and one grid of nodes already in the scene. onCreate fills both lists from hostManager,
 * binds views and listeners, and reads sceneId and the scene name from the intent extras. It then
 * asks hostManager for the scene's members. The answer comes back through onProgress, which
 * rebuilds sceneBeanList and pushes it to selectedAdapter. loadRoomNodes can narrow the available
 * list to one room, and the separate listener classes are each constructed with this activity.
 */
package com.lansalin.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.adapter.NodeAdapter;
import com.lansalin.entity.Area;
import com.lansalin.entity.Node;
import com.lansalin.entity.NodeState;
import com.lansalin.entity.Scene;

import java.util.ArrayList;
import java.util.List;

public class SceneSwitchDefineActivity extends CommonOnclickActivty implements OnItemClickListener {
	
	TextView roomNameView;
	
	/**
	 * 房间列表
	 */
	List<Area> roomList = new ArrayList();
	/**
	 * 所有节点列表
	 */
	List<Node> nodeList = new ArrayList();
	/**
	 * 已选择列表
	 */
	List<Node>	sceneBeanList = new ArrayList();
	
	private List	sceneBeanList_no = new ArrayList();
	
	List<Node> secletedList = new ArrayList();
	List<Node> queuedNodes = new ArrayList();
	
	
	private GridViewActivity gridView;
	private GridView selectedGrid;
	private Button empty;
	private Button confirmButton;
	
	NodeAdapter selectedAdapter;
	NodeAdapter adapter;
	
	private TextView sceneName;
	
	/**
	 * Scene id from the "sceneId" extra; it stays 0 when the intent has no extras, and onCreate
	 * passes it to getScene and requestSceneNodes.
	 */
	int sceneId;
	
	int draggedAddress;
	
	private Button addButton;
	private Button rubbish;
	
	/**
	 * The listener fields are created with the instance, before onCreate runs, and each one holds
	 * this activity.
	 */
	private OnClickListener emptyClickListener = new SceneSwitchDeleteClickListener(this);
	/**
	 * 切换房间
	 */
	OnClickListener roomClickListener = new SceneSwitchItemPickerClickListener(this);
	private OnClickListener confirmClickListener = new SceneSwitchSendPairsClickListener(this);
	
	
	
	
	private OnClickListener addClickListener = new SceneSwitchAddNodesClickListener(this);
	

	/**
	 * Replaces the node list with the type 2 nodes of the given room.
	 */
	static void loadRoomNodes(SceneSwitchDefineActivity activity, int roomId) {
		// Cleared first, so an unknown room id leaves the list empty instead of keeping the
		// previous room's nodes. Only the list changes here; nothing tells adapter to redraw.
		activity.nodeList.clear();
		Area area = activity.hostManager.getLocation(Integer.valueOf(roomId));
		if (area != null) {
			List list = area.getNodes(2);
			if (list != null) {
				activity.nodeList.addAll(list);
			}
		}
	}

	/**
	 * The scene's members came back from the gateway: its scene switches (type 2) become the
	 * selected list, as SceneModeDefineActivity.onProgress does for its own nodes.
	 */
	@Override
	public final void onProgress(int i) {
		// Cleared before refilling, so a missing scene leaves the selected grid empty. The
		// argument i is used as the scene id.
		sceneBeanList.clear();
		Scene scene = hostManager.getScene(i);
		if (scene != null)
			for (Object item : scene.getItems())
				if (((NodeState) item).getNode().getNodeType() == 2)
					sceneBeanList.add(((NodeState) item).getNode());
		selectedAdapter.setItems(sceneBeanList);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		setContentView(R.layout.activity_scenemode_define);
		super.onCreate(savedInstanceState);
		 
		roomList.clear();
		roomList.addAll(hostManager.locations);
		nodeList.clear();
		// Starts with every room and every type 2 node from hostManager; the list is only narrowed
		// to one room once loadRoomNodes runs.
		nodeList.addAll(hostManager.getNodes(2));
				
		bindQuickButtons();
		bindRoomButtons();
		
		// set up grid view
		gridView = (GridViewActivity) this.findViewById(R.id.activity_scene_dingyi);
		adapter = new NodeAdapter(this, nodeList);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
		
		selectedGrid = (GridView) this.findViewById(R.id.activity_scene_xuanzhong);
		// sceneBeanList is still empty at this point; onProgress fills it once the scene's members
		// arrive.
		selectedAdapter = new NodeAdapter(this, sceneBeanList);
		selectedGrid.setAdapter(selectedAdapter);
		addButton = (Button) this.findViewById(R.id.activity_define_scenemode_you);
		addButton.setOnClickListener(addClickListener);
		
		// The selected grid gets its own click and long-click listeners and the rubbish button
		// gets a drag listener; all three are built with this activity.
		selectedGrid.setOnItemClickListener(new SceneSwitchItemToggleListener(this));
		selectedGrid.setOnItemLongClickListener(new SceneSwitchLongClickDragListener(this));
		
		rubbish = (Button) this.findViewById(R.id.activity_define_scenemode_rubbish);
		SceneSwitchDragListener dragListener = new SceneSwitchDragListener(this);
		rubbish.setOnDragListener(dragListener);
		
		sceneName = (TextView) this.findViewById(R.id.act_scencmode);
		
		
		empty = (Button) this.findViewById(R.id.activity_define_scenemode_empty);
		empty.setOnClickListener(emptyClickListener);
		
		
	
		// Without extras the title keeps its layout text and sceneId stays 0.
		if(getIntent().getExtras() != null){
			sceneName.setText(getIntent().getExtras().getString("sceneName"));
			sceneId = getIntent().getExtras().getInt("sceneId");
			Log.d("SceneModeDefineActivity", "get extras data:"+sceneId+":"+getIntent().getExtras().getString("sceneName"));
		}
		
		
		
		roomNameView = (TextView) this.findViewById(R.id.activity_scenemode_rooid);
		roomNameView.setOnClickListener(roomClickListener);
		
		confirmButton = (Button) this.findViewById(R.id.activity_define_scenemode_queding);
		confirmButton.setOnClickListener(confirmClickListener);
		
		// Shows the first room's name, even though nodeList still holds the type 2 nodes of every
		// room; with no rooms the label keeps its layout text.
		if(roomList.size() > 0 ){
			Area r = roomList.get(0);
			roomNameView.setText(r.getName());
		}
		
		// If getScene returns null, the log line throws, the catch logs it, and requestSceneNodes
		// is never sent, so the selected grid stays empty.
		try {
			Scene scene = hostManager.getScene(sceneId);
			
			Log.d("SceneModeDefineActivity", "get scene node list :"+sceneId+":"+scene.getSceneName()+":"+scene.getSceneType());
			
			hostManager.requestSceneNodes(sceneId);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes nodeList directly, so the grid must be showing that same list; handing
		// nodeList back to adapter makes the grid redraw with the flipped flag.
		Node n = nodeList.get(position);
		if (n.getActive()) {
			n.setActive(false);
		} else {
			n.setActive(true);
		}
		adapter.setItems(nodeList);
	}
		
}
