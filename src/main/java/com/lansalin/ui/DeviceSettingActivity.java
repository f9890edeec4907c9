/*
 * Settings view for one node, found by the address passed as "node" in the intent. onCreate sizes
 * the layout blocks and fills the name, the room name and a type-and-state line from the node. For
 * type 2 nodes it either requests the node's scene or fetches the scene already linked. Rooms and
 * scenes are copied from hostManager into local lists, which are refreshed again when the rooms
 * change.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.entity.Node;
import com.lansalin.entity.Scene;

import java.util.ArrayList;
import java.util.List;

public class DeviceSettingActivity extends CommonOnclickActivty implements AdapterView.OnItemClickListener{
	
	private TextView renameView;
	TextView roomView;
	TextView sceneView;
	/**
	 * Null when no node has the passed address; onCreate then fills no texts and sets no click
	 * listeners on the name or test views.
	 */
	Node currentNode;
	
	private String roomName="";
	List<Scene> scenes=new ArrayList<Scene>();
	private TextView systemNameView;
	private Button testView;
	
	private void refreshLists(){
		// deviceList receives locations and scenes the host's scenes. Both are refilled in place.
		deviceList.clear();
		deviceList.addAll(hostManager.locations);

		scenes.clear();
		scenes.addAll(hostManager.scenes);
	}
	
	/**
	 * The state value is used as a node id; the name is refreshed only when a node matches.
	 */
	@Override
	public final void onStateChanged(int state) {
		Node node = hostManager.getNode(state);
		if(node != null) {
			renameView.setText(node.getLabel());
			hostManager.getScene(node.getScene1());
		}
	}
	
	@Override
	public final void onRoomsChanged() {
		refreshLists();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.device_setting);
		super.onCreate(savedInstanceState);
		refreshLists();
		LinearLayout ll1 = (LinearLayout)findViewById(R.id.devices1);
		// Each block is a fraction of the screen; at 1200 by 800, devices1 is 200 by 100 and room2
		// is 240 by 100.
		ll1.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 6, screenHeight / 8));
		LinearLayout ll2 = (LinearLayout)findViewById(R.id.room2);
		ll2.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 5, screenHeight / 8));
		
		LinearLayout ll4 = (LinearLayout)findViewById(R.id.button4S);
		ll4.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 8, screenHeight / 8));
		layoutHostnameItems();
		bindDeviceButtons();
		renameView=(TextView)findViewById(R.id.setting_device_name);
				
		roomView=(TextView)findViewById(R.id.select_room);
		sceneView=(TextView)findViewById(R.id.select_scene);
		systemNameView=(TextView)findViewById(R.id.setting_system_name);
	
		testView=(Button)findViewById(R.id.device_test_connection);
		roomView.setOnClickListener(roomClickListener);
		sceneView.setOnClickListener(sceneClickListener);
		Intent intent = getIntent();
		// 0 when the extra is missing.
		int nodeId = intent.getIntExtra("node", 0);
		currentNode = hostManager.getNode(nodeId);
		if(currentNode != null) {
			// The group is held as a string and parsed to an int to look up the room.
			roomName=hostManager.getLocation(Integer.valueOf(currentNode.getGroup())).getName();
			// Only type 2 nodes deal with scenes: an unlinked one asks the controller for its
			// scene, and a linked one looks up scene1.
			if(currentNode.getNodeType() == 2) {
				if(!currentNode.getSceneAssociated()) {
					try {
						hostManager.requestNodeScene(currentNode.getAddress());
					} catch (RuntimeException e) {
						e.printStackTrace();
					}
				}
				else {
					hostManager.getScene(currentNode.getScene1());
				}
			}

			renameView.setText(currentNode.getLabel());
			roomView.setText(roomName);

			systemNameView.setText(currentNode.getNodeType()+"\n"+currentNode.getState());
		
			
			testView.setOnClickListener(new DeviceSettingEmptyClickListener(this));
			renameView.setOnClickListener(new DeviceSettingRenameClickListener(this));
		}
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
	
    /**
     * Field initializers run while the activity is constructed, before onCreate, so both listeners
     * exist when onCreate attaches them to roomView and sceneView.
     */
    View.OnClickListener roomClickListener = new DeviceSettingRoomDialogClickListener(this);

	View.OnClickListener sceneClickListener = new DeviceSettingSceneDialogClickListener(this);
}
