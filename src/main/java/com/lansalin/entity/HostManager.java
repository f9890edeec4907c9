/*
 * Keeps an in-memory model of a gateway's nodes, rooms, scenes, schedules, shortcuts, contacts,
 * cameras, IR data and 433 data, and rebuilds it from server replies. The overridden handle*
 * methods each take reply rows as StringList items, parse their columns with Integer.parseInt,
 * replace or patch a collection, and many then notify the ServiceCallback listener. nodeMap,
 * locationMap, subsystemMap and sceneMap index the same objects that the lists hold, and loadNodes
 * links each node into its Area and its subsystem holder. login stores the credentials and
 * connects, handleKey sends them, and handleLogin requests the lists and starts a PollingTask
 * thread; handleData(String) and checkOnline track whether the server still answers.
 */
package com.lansalin.entity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.lansalin.R;
import com.lansalin.api.SipCallSession;
import com.lansalin.socket.HostClient;
import com.lansalin.socket.SocketClient;
import com.lansalin.socket.StringList;
import com.lansalin.ui.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HostManager extends HostClient {
	public int loginType;
	public String username;
	public String password;
	public String secondPassword;
	public SocketClient client;
	/**
	 * Maps a node address (from getAddress) to its Node; loadNodes fills it, and getNode and the
	 * per-node handlers read it.
	 */
	public Map nodeMap;
	/**
	 * Maps an area id to its Area; loadNodes looks nodes up here by group to place them in rooms.
	 */
	public Map locationMap;
	/**
	 * Maps a getNodeType() value to a ListHolder of nodes; it is rebuilt on each full node list
	 * and read by getNodes(type).
	 */
	public Map subsystemMap;
	/**
	 * Maps a scene id to its Scene, so scene, item and schedule replies can find their target.
	 */
	public Map sceneMap;
	public Map shortCutMap;
	public ArrayList nodes;// 所有节点集合
	public ArrayList soundRayAlarms;// 声光报警器集合
	public ArrayList pendingNodes;
	public ArrayList nodeTypes;//APP所支持类别集合
	public ArrayList nodeTypes433;//APP所支持的433节点类别
	protected BaseActivity baseActivity;
	protected ServiceCallback listener;
	private boolean natEnabled;
	private boolean scheduleListLoaded;
	protected Activity activity;
	protected int initialized;// 记录初始化过程中，是否收到详细信息
	protected int serviceState;// 记录后台socket服务是否启动
	protected SipCallSession callSession;
	public ArrayList nodeCommands433;
	public ArrayList nodeLinks433;
	public ArrayList socketNodes;
	public ArrayList timers;
	public ArrayList locations; //区域列表
	public ArrayList scenes;
	public ArrayList cameras;
	public ArrayList cameraAddresses;
	public ArrayList ircRecords;
	public ArrayList ircTypes;
	public ArrayList unusedList;
	public ArrayList ircNodes;
	public ArrayList shortCuts;//APP快捷按钮
	public ArrayList contacts;//用户列表
	public int onlineStatus;//与服务器的连接状态
	protected int pageCount;// 总页数
	protected int currentPage;// 当前页数
	/**
	 * Holds the last power status seen by handleData(int, int), whether or not that node existed.
	 */
	protected int lastStatus;// 上次节点状态
	/**
	 * Holds the DeviceInfo rows of the latest query reply and is returned by getQueryResults.
	 */
	private ArrayList queryResults;
	protected Thread workerThread;
	/**
	 * handleLogin sets this to true; checkOnline sets it to false when no version reply came in.
	 */
	protected boolean running;
	protected int loginState;
	private long timestamp;
	private Handler offlineHandler;
	private int counter; 
	
	/**
	 * Turns node rows into Node objects and indexes them. Columns 0, 1, 2, 3, 8 and 9 are parsed
	 * as integers first, so a non-numeric value throws NumberFormatException and leaves the
	 * earlier rows already added. The method appends to nodes and only overwrites nodeMap entries.
	 * handleStatus(List) therefore clears the lists first, while handleCommand(List) and
	 * handleDevice(List) add to what is already there. ircNodes, by contrast, is emptied on every
	 * call.
	 */
	private void loadNodes(List data) {
		ircNodes.clear();
		for (int i = 0; i < data.size(); i++) {
			StringList serverItem = (StringList) data.get(i);
			String label = serverItem.getItem(4);
			int nodeNumber = Integer.parseInt(serverItem.getItem(0));
			int nodeGroup = Integer.parseInt(serverItem.getItem(1));
			int nodeState = Integer.parseInt(serverItem.getItem(2));
			int powerState = Integer.parseInt(serverItem.getItem(3));
			int armState = Integer.parseInt(serverItem.getItem(8));
			int phyState = Integer.parseInt(serverItem.getItem(9));
			Node node;
			//节点类型
			switch (nodeState) {
			
			// Column 2 (nodeState) picks the subclass: 256 to 259 give Light, 4352 to 4355 give
			// SceneSwitch, and any value not listed gives NullTypeNode, so each parsed row still
			// yields a node.
			case 7:
					node = new Forwarder433();
					break;
			case 10:
					node = new Doorlock();
					break;
			case 256:
			case 257:
			case 258:
			case 259:
			node = new Light();
				break;
			case 272:
				node = new OneKeyResetSwitch();
				break;
			case 519:
			case 520:
				node = new Curtain();
				break;
			case 530:
				node = new Forwarder485();
				break;
			case 769:
				node = new IRC_node();
				// ircNodes receives its own IRC_node, filled from the same columns. It is a
				// separate object from the one stored in nodes and nodeMap, so changes made
				// through nodeMap do not reach the ircNodes entry.
				IRC_node nod = new IRC_node();
				nod.setAddress(nodeNumber);
				nod.setGroup(nodeGroup);
				nod.setState(nodeState);
				nod.setLabel(label);
				nod.setMode(Integer
						.parseInt((serverItem.getItem(5))));
				nod.setPowerState(powerState);
				nod.setSubsystem(armState);
				nod.setChannel(phyState);
				nod.setOnline(serverItem.getItem(6).equals("1"));
				ircNodes.add(nod);
				break;
			case 1024:
			case 1025:
				node = new Socket();
				break;
			case 4214:
				node = new IRSensor();
				break;
			case 4215:
				node = new SmokeSensor();
				break;
			case 4216:
				node = new CarbonMonoxideSensor();
				break;
			case 4218:
				node = new CombustibleGasSensor();
				break;
			case 4219:
				node = new GoodMovementSensor();
				break;
			case 4222:
				node = new WindowsDoorSenor();
				break;
			case 4230:
				node = new Co2Sensor();
				break;
					case 4352:
					case 4353:
					case 4354:
					case 4355:
				node = new SceneSwitch();
				break;
					case 4608:
				node = new SoundRayAlarm();
				break;
					case 0xEE01:
				node = new PressingAlarm();
				break;
			default:
				node = new NullTypeNode();
				break;
			}
			//保存到节点列表
			node.setAddress(nodeNumber);
			// Column 4 is the label, 5 the mode and 6 the online flag, where only the exact string
			// "1" counts as online; column 7 is not read.
			node.setGroup(nodeGroup);
			node.setState(nodeState);
			node.setLabel(label);
				node.setMode(Integer.parseInt((serverItem.getItem(5))));
			node.setPowerState(powerState);
			node.setSubsystem(armState);
			node.setChannel(phyState);
			node.setOnline(serverItem.getItem(6).equals("1"));
			//声光报警器
			if (nodeState == 0x1200) {
			       // 0x1200 is 4608, the SoundRayAlarm case above, so every SoundRayAlarm is also
			       // listed in soundRayAlarms.
			       soundRayAlarms.add(node);
			       System.out.println(String.valueOf(soundRayAlarms.size()) + "-----------------------");
			}
			//智能插座
			 if (nodeState == 0x400 || nodeState == 0x401) {
				 // 0x400 and 0x401 are 1024 and 1025, the Socket cases, so every Socket is also
				 // kept in socketNodes.
				 socketNodes.add(node);
			     System.out.println(String.valueOf(socketNodes.size()) + "-----------------------");	
			}
			nodes.add(node);
			// A repeated address replaces the nodeMap entry but adds a second element to nodes.
			nodeMap.put(node.getAddress(), node);
			//为区域添加节点
			int type = node.getGroup();
			// A node joins the Area already stored under its group id. If there is no such area,
			// for example because the room list has not arrived yet, the node stays out of every
			// room until the next node list is loaded.
			Area area = (Area) locationMap.get(type);
			if (area != null) {
				Log.d("Host", "Node :" + node.getAddress()
						+ " was added into the room :" + area.getName());
				area.addNode(node);
			}
			//保存子系统中的节点
			int subsystem = node.getNodeType();
			// Subsystem lists are created lazily: the first node with a given getNodeType()
			// creates its ListHolder, and getNodes(type) reads that holder later.
			ListHolder holder = (ListHolder) subsystemMap.get(subsystem);
			if (holder == null) {
				holder = new ListHolder();
				subsystemMap.put(node.getNodeType(), holder);
			}
			holder.entries.add(node);
		}
	}
	/**
	 * Shows a toast only after attachActivity has supplied an Activity; otherwise the message is
	 * dropped and not even logged.
	 */
	private void showToast(String msg) {
		if (activity != null) {
			Log.d("Host", msg);
			Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
		}
	}
	/**
	 * Converts a control label's string resource id into a numeric control type code. The light
	 * label gives 1, scene 2, socket 3, curtain 4, security 6 and doorlock 7; any other id gives
	 * -1, and no id gives 5.
	 */
	public static int mapControlTypeCode(int strId) {
		int newId;
		switch (strId) {
		case R.string.controll_node_light:
			newId = 1;
			break;
		case R.string.controll_node_scene:
			newId = 2;
			break;
		case R.string.controll_node_socket:
			newId = 3;
			break;
		case R.string.controll_node_curtain:
			newId = 4;
			break;
		case R.string.controll_node_security:
			newId = 6;
			break;
		case R.string.controll_node_doorlock:
			newId = 7;
			break;
		default:
			newId = -1;
		}
		return newId;
	}
	
	/**
	 * Creates every list and map empty and leaves client unset. attachActivity calls
	 * client.setListener, so client must be assigned before that call. serviceState and
	 * initialized both start at 0.
	 */
	public HostManager() {
		locationMap = new HashMap();
		nodeMap = new HashMap();
		sceneMap = new HashMap();
		shortCutMap = new HashMap();
		subsystemMap = new HashMap();
		nodes = new ArrayList();
		nodeTypes = new ArrayList();
		soundRayAlarms = new ArrayList();
		pendingNodes = new ArrayList();
		nodeTypes433 = new ArrayList();
		nodeCommands433 = new ArrayList();
		nodeLinks433 = new ArrayList();
		socketNodes = new ArrayList();
		timers = new ArrayList();
		locations = new ArrayList();
		scenes = new ArrayList();
		cameras = new ArrayList();
		cameraAddresses = new ArrayList();
		ircRecords = new ArrayList();
		ircTypes = new ArrayList();
		unusedList = new ArrayList();
		ircNodes = new ArrayList();
		shortCuts = new ArrayList();
		contacts = new ArrayList();
		queryResults = new ArrayList();
		timestamp = 0;
		// offlineHandler is given this manager, and checkOnline sends its message to it when no
		// version reply came in.
		this.offlineHandler = new ServiceHandler(this);
		this.counter=0;
		
		callSession = null;
		serviceState = 0;
		initialized = 0;
		Log.d("Host", "new Host() => " + serviceState + this);
	}
	public final int getPageCount() {
		return pageCount;
	}
	public final Area getLocation(Integer id) {
		Area location = (Area) locationMap.get(id);
		return location;
	}
	/**
	 * A type of -1 returns the live nodes list itself, and any other type returns the live
	 * ListHolder list for that subsystem, so a caller that changes the returned list changes the
	 * manager's own data. An unknown subsystem gives a new empty list.
	 */
	public final ArrayList getNodes(int type) {
		ArrayList lstNodes = new ArrayList();
		if (type == -1) {
			lstNodes = this.nodes;
			Log.d("Host", "get all nodes : " + lstNodes.size());
		} else {
			Log.d("Host", "get nodes of the subsys : " + type);
			ListHolder nodelist = (ListHolder) subsystemMap.get(type);
			if (nodelist != null) {
				lstNodes = nodelist.entries;
			}
		}
		return lstNodes;
	}
	/**
	 * Updates the power state of one node; it is reached directly and also through
	 * handleStatus(int, int) and handleDevice(int, int). Unknown ids are only logged, but
	 * lastStatus is written either way.
	 */
	@Override
	public final void handleData(int nodeId, int status) {
		Log.d("Host", "OnGetNodeStatus  ");
		Node node = (Node) nodeMap.get(nodeId);
		if (node != null) {
			node.setPowerState(status);
			if (this.listener != null) {
				this.listener.onStateChanged(nodeId);
			}
			Log.d("Host", "node :" + nodeId + " status change : " + status);
		} else {
			Log.d("Host", "node :" + nodeId + " is not exist.");
		}
		lastStatus=status;
	}
	/**
	 * Links a node to two scene ids through associateScene. The scenes are looked up only for
	 * logging, so ids missing from sceneMap are still stored on the node.
	 */
	@Override
	public final void handleData(int nodeNumber, int firstScene, int secondScene) {
		Log.d("Host", "OnGetScene  " + nodeNumber + ":" + firstScene + ":" + secondScene);
		Node node = getNode(nodeNumber);
		if (node != null) {
			Log.d("Host", "OnGetScene for node : " + node.getLabel());
			Scene s1 = getScene(firstScene);
			Scene s2 = getScene(secondScene);
			Log.d("Host",
					"OnGetScene for node : " + node.getLabel() + ":" + s1
							+ ":" + s2);
			node.associateScene(firstScene, secondScene);
			if (listener != null) {
				listener.onStateChanged(nodeNumber);
			}
		} else {
			Log.d("Host", "node :" + nodeNumber + " is not exist.");
		}
	}
	/**
	 * Handles a paged query reply: the rows become DeviceInfo entries in queryResults and replace
	 * the previous page. Column 1 is also treated as a node address, and a matching node takes
	 * column 4 as its level.
	 */
	@Override
	public final void handleData(int num, int index, int count, List items) {
		queryResults.clear();
			for (int i = 0; i < items.size(); i++) {
				StringList serverItem = (StringList) items.get(i);
				DeviceInfo result = new DeviceInfo();
				result.setDeviceType(Integer.parseInt(serverItem.getItem(0)));
				result.setSortOrder(Integer.parseInt(serverItem.getItem(1)));
				result.setDescription(serverItem.getItem(2));
				result.setAddress(serverItem.getItem(3));
				result.setStatus(Integer.parseInt(serverItem.getItem(4)));
				Node nd=getNode(result.getSortOrder());
				if(nd!=null){
					nd.setLevel(result.getStatus());
				}
				result.setImagePath(serverItem.getItem(5));
				result.setName(serverItem.getItem(6));
				result.setTitle("查看");
				queryResults.add(result);
			}
		
		// The records over the page size rounded up, at least one page: count 45 and num 20 give 3,
		// count 40 gives 2 and count 0 gives 1. A num of 0 throws ArithmeticException after
		// queryResults has already been refilled.
		pageCount = Math.max(1, (count + num - 1) / num);
		currentPage = index;
		if (listener != null) {
			listener.onSync();
		}
	}
	/**
	 * Calls onNodeRemoved for a known node unless number is 3; items is only counted in the log.
	 */
	@Override
	public final void handleData(int nodeNumber, int number, List items) {
		Log.d("Host", "OnReceivedAlarm2 : " + items.size());
		Node node = getNode(nodeNumber);
		if (node != null) {
			if (listener != null&&number!=3) {
				listener.onNodeRemoved(node);
			}
		} else {
			Log.d("Host", "node :" + nodeNumber + " is not exist.");
		}
	}
	/**
	 * Only a name that differs from the current label triggers the change callback, so a repeated
	 * rename reply causes no extra refresh.
	 */
	@Override
	public final void handleData(int id, String name) {
		Log.d("Host", "OnRenameNode  ");
		Node node = (Node) nodeMap.get(id);
		if (node != null) {
			if (!name.equals(node.getLabel())) {
				node.setLabel(name);
				if (listener != null) {
					listener.onStateChanged(id);
				}
				Log.d("Host", "node :" + id + " name change : " + name);
			}
		} else {
			Log.d("Host", "node :" + id + " is not exist.");
		}
	}	
	/**
	 * The scene node list is passed to handleStatus(int, List) only when the scene is already in
	 * sceneMap, so an unknown id produces no onProgress call.
	 */
	@Override
	public final void handleData(int nodeNumber, List serverList) {
		Log.d("Host", "OnGetSceneNodeList : " + serverList.size()); 
		 	Scene itsScene = (Scene) this.sceneMap.get(nodeNumber);
		    if (itsScene != null) {
		      handleStatus(nodeNumber, serverList);
		    }
	}	
	/**
	 * Attaching an Activity also registers this manager as the client's listener, and it is what
	 * lets showToast display anything.
	 */
	public final void attachActivity(Activity activity) {
		this.activity = activity;
		this.client.setListener(this);
	}
	public final synchronized void setCallSession(SipCallSession theSipCallSession) {
		this.callSession = theSipCallSession;
	}
	 public final void setListener(ServiceCallback listener) {
		this.listener = listener;
	}
	/**
	 * After the superclass has handled it, the version string is parsed into onlineStatus.
	 * checkOnline treats any positive value as proof that the server answered. A non-numeric
	 * version throws NumberFormatException.
	 */
	@Override
	public final void handleData(String version) {
		super.handleData(version);
		this.onlineStatus=Integer.parseInt(version);
	}
	
	/**
	 * The passwords are kept because handleKey later sends them with sendLogin.
	 */
	public final void login(String username, int loginType, String password1, String password2) {
		this.username = username;
		this.loginType = loginType;
		this.password = password1;
		this.secondPassword = password2;
		connect(this.username,this.loginType);
	}
	/**
	 * Mirrors the saved contact in the local list after super.saveContact; the location value is
	 * stored through setPassword.
	 */
	@Override
	public final void saveContact(String nickname, String location) throws UnsupportedEncodingException {
		super.saveContact(nickname, location);
		// The gateway saves a number over the contact of the same name, and so does this list.
		for (int i = 0; i < contacts.size(); i++) {
			if (nickname.equals(((AccountInfo) contacts.get(i)).getUsername())) {
				((AccountInfo) contacts.get(i)).setPassword(location);
				return;
			}
		}
		AccountInfo account = new AccountInfo();
		account.setUsername(nickname);
		account.setPassword(location);
		this.contacts.add(account);
	}
	/**
	 * Replaces contacts with the server list: column 0 is parsed as the account id, and columns 1
	 * and 2 become the username and the password.
	 */
	@Override
	public final void handleData(List list) {
			 Log.d("Host", "OnGetContactList : " + list.size());
		contacts.clear();
		for (int i = 0; i < list.size(); i++) {
			StringList serverItem = (StringList) list.get(i);
			AccountInfo item = new AccountInfo();
			item.setAccountId(Integer.parseInt(serverItem.getItem(0)));
			item.setUsername(serverItem.getItem(1));
			item.setPassword(serverItem.getItem(2));
			Log.d("Host", item.getUsername() + " is added . ");
			this.contacts.add(item);
		}
		if(this.listener!=null){
			this.listener.onReset();	
		}
	}
	 public final int getCurrentPage() {
		return currentPage;
	}
	/**
	 * loginState keeps the last status passed here, stored after the superclass has handled it.
	 */
	@Override
	public final void handleStatus(int status) {
		super.handleStatus(status);
		this.loginState = status;
	}
	@Override
	public final void handleStatus(int nodeNumber, int nodeState) {	
		Log.d("Host", "OnSetNodeStatus  ");
		handleData(nodeNumber, nodeState);
	}
	@Override
	public final void handleStatus(int sceneNumber, int sceneType,int itemType) {
		 Log.d("Host", "OnSetScene  ");
		 handleData(sceneNumber, sceneType, itemType);
	}
	/**
	 * Adds a new scene with an empty item list. If sceneNumber is already present, scenes gets a
	 * second Scene while sceneMap points at the new one.
	 */
	@Override
	public final void handleStatus(int sceneNumber, String name) {	
		Log.d("Host", "OnAddScene ");
		Scene item = new Scene();
		item.setSceneId(sceneNumber);
		item.setSceneName(name);
		item.setSceneType(R.drawable.activity_scene_mode_btn);
		item.setItems(new ArrayList());
		this.scenes.add(item);
		this.sceneMap.put(sceneNumber, item);
		if (listener != null) {
			listener.onInit();
		}
	}
	/**
	 * Rebuilds a scene's items from rows of node address (column 0) and state (column 1). Rows
	 * whose address is not in nodeMap are skipped, so the scene holds only nodes it can resolve.
	 * onProgress fires even when the scene is unknown.
	 */
	@Override
	public final void handleStatus(int sceneNumber, List list) {
		Log.d("Host", "OnAddSceneNode : " + list.size());
		Scene scene = (Scene) sceneMap.get(sceneNumber);
		if (scene != null) {
			scene.getItems().clear();
			if (list.size() > 0) {
				for (int i = 0; i < list.size(); i++) {
					StringList result = (StringList) list.get(i);
					Node node = getNode(Integer.parseInt(result.getItem(0)));
					int s1 = Integer.parseInt(result.getItem(1));
					NodeState item = new NodeState();
					item.setNode(node);
					item.setState(s1);
					if (node != null) {
						scene.getItems().add(item);
					}
				}
			}
		}
		if (this.listener != null) {
			this.listener.onProgress(sceneNumber);
		}
	}
	@Override
	public final void handleStatus(final String hint) {
		showToast(hint);
	}
	/**
	 * Reloads the full node list. nodes and the per-area and per-subsystem indexes are cleared
	 * before loadNodes runs, so those lists drop nodes the server no longer reports. nodeMap is
	 * not cleared, so a dropped address still resolves to the old object through getNode.
	 */
	@Override
	public final void handleStatus(List serverItems) {
		Log.d("Host", "OnGetNodeList : " + serverItems.size());
		nodes.clear();
		soundRayAlarms.clear();
		 pendingNodes.clear();
		 socketNodes.clear();
		subsystemMap.clear();
		for (Object area : locationMap.values()) {
			((Area) area).nodes.clear();
			((Area) area).nodesBySubsys.clear();
		}
		// onDisconnected is the callback that follows each node-list load, here and in
		// handleCommand(List) and handleDevice(List).
		loadNodes(serverItems);
		 if (listener != null) {
		      listener.onDisconnected();
		    }
	}
	public final Node getNode(int nodeNumber) {
		Node node = (Node) nodeMap.get(nodeNumber);
		if (node == null) {
			Log.d("Host", "Node with id :" + nodeNumber + " not exist");
		}
		return node;
	}
	public final ArrayList getQueryResults() {
		return this.queryResults;
	}
	/**
	 * Stores status as the node's subsystem value, the same field that loadNodes fills from column
	 * 8.
	 */
	@Override
	public final void handleCommand(int nodeNumber, int status) {
		Log.d("Host", "OnSetNodeArmed  ");
		Log.d("Host", "OnGetNodeArmed  ");
		Node node = (Node) nodeMap.get(nodeNumber);
		if (node != null) {
			node.setSubsystem(status);
			if (listener != null) {
				listener.onStateChanged(nodeNumber);
			}
			Log.d("Host", "node :" + nodeNumber + " status change : " + status);
		} else {
			Log.d("Host", "node :" + nodeNumber + " is not exist.");
		}
	}
	/**
	 * Renames a known scene; a null name or an unknown number is ignored and no callback is made.
	 */
	@Override
	public final void handleCommand(int number, String name) {
		Log.d("Host", "OnAddScene ");
		Scene scene = (Scene) sceneMap.get(number);
		if (scene != null && name != null) {
			scene.setSceneName(name);
			if (listener != null) {
				listener.onInit();
			}
		}
	}
	/**
	 * Keeps only the scene items named in lst, in lst's order: items A, B and C with rows for C
	 * and A leave C, A. Rows for nodes not in the scene are skipped, and an empty lst clears the
	 * scene. onProgress fires even for an unknown scene.
	 */
	@Override
	public final void handleCommand(int number, List lst) {
		Log.d("Host", "OnDelSceneNode : " + lst.size());
		Scene scene = (Scene) sceneMap.get(number);
		if (scene != null) {
			if (lst.size() > 0) {
				ArrayList items = new ArrayList();
				for (int i = 0; i < lst.size(); i++) {
					StringList result = (StringList) lst.get(i);
					Node node = getNode(Integer.parseInt(result.getItem(0)));
					NodeState target = scene.findItem(Integer.parseInt(result
							.getItem(0)));
					if (target != null) {
						items.add(target);
					}
				}
				scene.getItems().clear();
				scene.getItems().addAll(items);
			} else {
				scene.getItems().clear();
			}
		}
		if (this.listener != null) {
			this.listener.onProgress(number);
		}
	}	
	/**
	 * Requests a fresh camera list and then calls onClose; handleQuery() and handleResult() do the
	 * same.
	 */
	@Override
	public final void handleCommand(String id) {
		System.out.println(id+"id---------sji ::::");	
		try {
			requestCameras();
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		if(this.listener!=null){
			this.listener.onClose();
		}
	}
	/**
	 * Appends further node rows without clearing, so nodes already loaded stay in place.
	 */
	@Override
	public final void handleCommand(List serverItems) {
		Log.d("Host", "OnGetRemainNodeList : " + serverItems.size());
		loadNodes(serverItems);
		 if (listener != null) {
			 listener.onDisconnected();
		    }
	}
	public final Scene getScene(int sceneId) {
		Scene scene = (Scene) sceneMap.get(sceneId);
		if (scene == null) {
			Log.d("Host", "scens with id :" + sceneId + " not exist");
		}
		return scene;
	}
	/**
	 * Once set, handleLogin asks for the NAT camera list instead of the plain one; nothing in this
	 * class clears the flag.
	 */
	public final void enableNat() {
		 natEnabled = true;	
	}
	@Override
	public final void handleDevice(int nodeNumber, int status) {		
		Log.d("Host", "OnReceivedNodeStatus  ");
		handleData(nodeNumber, status);
	}
	/**
	 * Adds a room, or renames the existing room with the same id, updating locations and
	 * locationMap together, and then calls onRoomsChanged.
	 */
	@Override
	public final void handleDevice(int number, String name) {		
		Log.d("Host", "OnAddLocation " + name);
		super.handleDevice(number, name);
		Area area = (Area) this.locationMap.get(number);
		if (area != null) {
			area.setName(name);
		} else {
			area = new Area();
			area.setId(number);
			area.setName(name);
			this.locationMap.put(number, area);
			this.locations.add(area);
		}
		if (this.listener != null) {
			this.listener.onRoomsChanged();
		}	
	}
	/**
	 * Reads only the first row: column 0 picks the scene item by node address and column 1 becomes
	 * its state. onProgress fires only when that item exists, and an empty list does nothing.
	 */
	@Override
	public final void handleDevice(int nodeNumber, List serverItems) {
		Log.d("Host", "OnUpdateSceneNode : " + serverItems.size());
		Scene scene = (Scene) sceneMap.get(nodeNumber);
		if ((scene != null) && (serverItems.size() > 0)) {
			NodeState state = scene.findItem(Integer
					.parseInt(((StringList) serverItems.get(0)).getItem(0)));
			if (state != null) {
				state.setState(Integer.parseInt(((StringList) serverItems.get(0))
						.getItem(1)));
				if (listener != null) {
					listener.onProgress(nodeNumber);
				}
			}
		}
	}
	@Override
	public final void handleDevice(String remoteId) {
		Log.e("二次密码", "二次密码");
		 if (listener != null) {
			 listener.onError(remoteId);
		    }
	}
	/**
	 * Appends node rows the same way handleCommand(List) does, without clearing first.
	 */
	@Override
	public final void handleDevice(List serverItems) {
		Log.d("Host", "OnReceivedNodeLogin : " + serverItems.size());
		loadNodes(serverItems);
		if (listener != null) {
			listener.onDisconnected();
		}
	}	
	/**
	 * serviceState is 0 or 1. startService, stopService and isServiceStarted all synchronize on
	 * this manager, so they read and write the flag under one lock.
	 */
	public final synchronized void startService() {
		serviceState = 1;
		Log.d("Host", "setServiceStarted() => " + serviceState + this);
	}
	/**
	 * Removes the scene from both scenes and sceneMap; an unknown id produces no callback.
	 */
	@Override
	public final void handleEvent(int sceneId) {
		Log.d("Host", "OnDelScene ");
		Scene scene = (Scene) sceneMap.get(sceneId);
		if (scene != null) {
			scenes.remove(scene);
			sceneMap.remove(sceneId);
			if (listener != null) {
				listener.onInit();
			}
		}
	}
	/**
	 * Stores state as the node's channel, the field that loadNodes fills from column 9;
	 * handleFrame(int, int) also routes here.
	 */
	@Override
	public final void handleEvent(int nodeNumber, int state) {		
		Log.d("Host", "OnGetThreshold  ");
		Node node = (Node) nodeMap.get(nodeNumber);
		if (node != null) {
			node.setChannel(state);
			if (listener != null) {
				listener.onStateChanged(nodeNumber);
			}
			Log.d("Host", "node :" + nodeNumber + " status change : " + state);
		} else {
			Log.d("Host", "node :" + nodeNumber + " is not exist.");
		}
	}
	@Override
	 public final void handleEvent(int areaId, String name)
	  {
	    super.handleEvent(areaId, name);
	    Area location = (Area)this.locationMap.get(areaId);
	    if (location != null)
	    {
	      location.setName(name);
	      if (this.listener != null)
	        this.listener.onRoomRenamed();
	    }
	  }
	/**
	 * Handles the schedule list for one scene. scheduleListLoaded becomes true even when the scene
	 * is unknown. A non-empty list replaces the targets and enables the scene; an empty list
	 * disables it but leaves its old targets in place.
	 */
	@Override
	public final void handleEvent(int nodeNumber, List serverList) {	 	
		Log.e("Host", this+":OnGetScheduleList:" +nodeNumber + ":------>的长度 :" + serverList.size());
		Scene scene = (Scene) sceneMap.get(nodeNumber);
		scheduleListLoaded = true;
		if (scene != null) {
			 Log.d("Host", "OnGetScheduleList------>scene :" + scene.getSceneId()
				        + ":" + scene.getSceneName());
			if (serverList.size() > 0) {
				scene.getTargets().clear();
				for (int i = 0; i < serverList.size(); i++) {
					StringList result = (StringList) serverList.get(i);
					SettingsItem item = new SettingsItem();
					 item.setItemId(Integer.parseInt(result.getItem(0)));
					 item.setItemType(nodeNumber);
					 item.setItemName(result.getItem(1));
					scene.getTargets().add(item);
					Log.d("Host", "schedule :" + item.getItemId() + ":"+ item.getItemName());
				}
				scene.setEnabled(true);
			} else {
				scene.setEnabled(false);
			}	
			scheduleListLoaded=true;
			Log.d("Host", this+":OnGetScheduleList:"+scheduleListLoaded);
			if (listener != null) {
				listener.onInit();
			}
		}
	}
	/**
	 * Refreshes the shortcuts: shortCuts is emptied and handleFrame(List) refills it. shortCutMap
	 * is not cleared, so ids no longer listed remain in the map.
	 */
	@Override
	public final void handleEvent(List shortList) {
		Log.d("Host", "OnGetShortCutList : " + shortList.size());
		this.shortCuts.clear();
		handleFrame(shortList);
	}
	 public final synchronized void stopService() {
		    serviceState = 0;
	}
	/**
	 * Deletes a scene's schedule: the scene is disabled and its targets are emptied.
	 */
	@Override
	public final void handleFrame(int sceneId) {
		Log.e("Host", "OnDelSchedule : " + sceneId);
		Scene scene = (Scene) sceneMap.get(sceneId);
		if (scene != null) {
			scene.setEnabled(false);
			scene.getTargets().clear();
			if (listener != null) {
				listener.onInit();
			}
		}
	}
	@Override
	public final void handleFrame(int nodeNumber, int state) {
		Log.d("Host", "OnSetThreshold  ");
		handleEvent(nodeNumber, state);
	}
	/**
	 * Forwards key and value to onMessage. Unlike the handlers that check listener, this one calls
	 * it directly, so setListener must have run before such a reply arrives.
	 */
	@Override
	public final void handleFrame(int key, String value) {
		 this.listener.onMessage(key, value);
	}
	/**
	 * Each row gives a scene id, a name and a slot. Four fixed scene names get their own icon and
	 * a blanked name, so only the icon shows; any other name keeps its text and uses the generic
	 * act_btn icon. Rows are appended, so a caller that wants a fresh list empties shortCuts
	 * first, as handleEvent(List) does.
	 */
	@Override
	public final void handleFrame(List aList) {	
		 Log.d("Host", "OnAddShortCut : " + aList.size());
		 for (int i = 0; i < aList.size(); i++) {
			StringList result = (StringList) aList.get(i);
			ShortCut shortCutItem = new ShortCut();
			shortCutItem.setSceneId(Integer.parseInt(result.getItem(0)));
			shortCutItem.setSceneName(result.getItem(1));
			if (shortCutItem.getSceneName().equals("出门模式")) {
				shortCutItem.setIconRes(R.drawable.activity_home_back);
				shortCutItem.setSceneName("");
			} else if (shortCutItem.getSceneName().equals("回家模式")) {
				shortCutItem.setIconRes(R.drawable.activity_home_gohome);
				shortCutItem.setSceneName("");
			} else if (shortCutItem.getSceneName().equals("睡眠模式")) {
				shortCutItem.setIconRes(R.drawable.activity_home_sleep_mode);
				shortCutItem.setSceneName("");
			} else if (shortCutItem.getSceneName().equals("起床模式")) {
				shortCutItem.setIconRes(R.drawable.activity_home_gobad);
				shortCutItem.setSceneName("");
			} else {
				shortCutItem.setIconRes(R.drawable.act_btn);	
			}
			shortCutItem.setSlot(Integer.parseInt(result.getItem(2)));
			this.shortCuts.add(shortCutItem);
			this.shortCutMap.put(shortCutItem.getSceneId(), shortCutItem);
			Log.d("Host", "shortcut: " + shortCutItem.getSceneName() + "is added.");
		}
		Log.d("Host", "shortcuts have: " + shortCuts.size());
		if(this.listener != null){
		    this.listener.onOpen();
		}
	}
	@Override
	public final void handleGroup(int areaId) {
		Area location = (Area) this.locationMap.get(areaId);
		if (location != null) {
			this.locationMap.remove(areaId);
			this.locations.remove(location);
			if (this.listener != null) {
				this.listener.onRoomsChanged();
			}
		}
	}
	/**
	 * Passes channel and address to onStatus without checking listener, so a listener must already
	 * be set.
	 */
	@Override
	public final void handleGroup(int channel, String address) {
		this.listener.onStatus(channel, address);
	}
	/**
	 * Rebuilds scenes from the scene list, but sceneMap is not cleared, so a scene id the server
	 * dropped still resolves through getScene. Each scene starts with the setting_scene_pic image.
	 */
	@Override
	public final void handleGroup(List serverList) {
		Log.d("Host", "OnGetSceneList : " + serverList.size());
		scenes.clear();
		for (int i = 0; i < serverList.size(); i++) {
			StringList serverItem = (StringList) serverList.get(i);
			Scene item = new Scene();
			item.setSceneId(Integer.parseInt(serverItem.getItem(0)));
			item.setSceneType(R.drawable.setting_scene_pic);
			item.setSceneName(serverItem.getItem(1));
			scenes.add(item);
			sceneMap.put(item.getSceneId(), item);
			Log.d("Host","scens is added :" + item.getSceneId() + " : "+ item.getSceneName());
		}
		if(this.listener != null){
		   this.listener.onInit();
		}
		Log.d("Host", "scens size is :" + scenes.size());
	}
	public final synchronized boolean isServiceStarted() {
		 Log.d("Host", "isServiceStarted() => " + serviceState + this);
		    return serviceState == 1;
	}
	@Override
	public final void handleHeartbeat(int id) {
			Log.d("Host", "OnReceivedNodeLowPower : "+ id);
			Node node = getNode(id);
			if (node != null) {
				if (listener != null) {
					ServiceCallback callback = listener;
				}
			} else {
				Log.d("Host", "node :" + id + " is not exist.");
			}
	}	
	/**
	 * Adds each schedule row to the scene named in column 2 and enables that scene. Targets are
	 * appended without clearing, so a schedule sent twice appears twice; rows for unknown scenes
	 * are dropped.
	 */
	@Override
	public final void handleHeartbeat(List serverList) {
		Log.e("Host", "OnAddSchedule------>的长度 :" + serverList.size());
		for (int i = 0; i < serverList.size(); i++) {
			StringList result = (StringList) serverList.get(i);
			SettingsItem item = new SettingsItem();
			item.setItemId(Integer.parseInt(result.getItem(0)));
			item.setItemName(result.getItem(1));
			item.setItemType(Integer.parseInt(result.getItem(2)));
			item.setItemValue(result.getItem(3));
			Scene scene = (Scene) sceneMap.get(item.getItemType());
			if (scene != null) {
				scene.getTargets().add(item);
				scene.setEnabled(true);
				Log.d("Host", "schedule :" + item.getItemId() + ":"
						+ item.getItemName());
			}
		}
		if(this.listener != null){
			this.listener.onInit();
		}
	}
	/**
	 * initialized stays 0 until markInitialized sets it to 1; nothing in this class resets it.
	 */
	public final synchronized boolean isInitialized() {
		 return this.initialized == 1;
	}
	public final synchronized void markInitialized() {
		 this.initialized = 1;
	}
	/**
	 * Each room row creates a new Area that replaces any entry with the same id in locationMap,
	 * and Area.initialize() runs once per row. Nodes attached to the replaced Area objects are not
	 * carried over; the next full node load attaches them to the new ones.
	 */
	@Override
	public final void handleInfo(List serverList) {
		Log.d("Host", "OnGetLocationList : " + serverList.size());
		locations.clear();
		for (int i = 0; i < serverList.size(); i++) {
			StringList serverItem = (StringList) serverList.get(i);
			int type = Integer.parseInt(serverItem.getItem(0));
			Area area = new Area();
			area.setId(type);	
			area.setName(serverItem.getItem(1));
			Area.initialize();
			locations.add(area);
			locationMap.put(type, area);
		}
		if (listener != null) {
			listener.onRoomsChanged();
		}
	}
	/**
	 * A positive onlineStatus means a version reply arrived since the last check. It is reset to
	 * 0, so the next check needs a fresh reply. Otherwise running is cleared and message 0x0C goes
	 * to offlineHandler.
	 */
	public final void checkOnline() {
		if(this.onlineStatus>0){
			System.out.println("在线状态正常"+this.onlineStatus);
			this.onlineStatus=0;
		}else{
			// running is the same flag that handleLogin sets to true before starting the
			// PollingTask.
			this.running=false;
			Message hintOnline= offlineHandler.obtainMessage();
			hintOnline.what = 0x0C;
			offlineHandler.sendMessage(hintOnline);
			System.out.println("已离线状态"+this.onlineStatus);
		}
	}
	@Override
	public final void handleJoin(int result) {
		System.out.println("433是否允许入网返回值："+result);
	}	
	/**
	 * Replaces cameras with rows of id, nickname, icon URL and location, then calls onClose.
	 */
	@Override
	public final void handleJoin(List serverList) {
		Log.d("Host", "OnGetCameraList : " + serverList.size());
		this.cameras.clear();
		for (int i = 0; i < serverList.size(); i++) {
			StringList serverItem = (StringList) serverList.get(i);
		    CameraInfo result=new CameraInfo();
		    result.setSceneId(Integer.parseInt(serverItem.getItem(0)));
		    result.setNickname(serverItem.getItem(1));
		    result.setIconUrl(serverItem.getItem(2));
		    result.setLocation(serverItem.getItem(3));
			cameras.add(result);
			Log.d("Host", "camera :" + result.getSceneId() + " "+ result.getNickname()+" url:"+result.getIconUrl());
		}
		if (this.listener != null) {
			this.listener.onClose();
		}
	}	
	/**
	 * Sends the passwords saved by login; handleNotice() calls this as well. Before login has run,
	 * both values are still null.
	 */
	@Override
	public final void handleKey() {
		try {
			this.sendLogin(this.password, this.secondPassword);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	@Override
	public final void handleKey(int result) {
		System.out.println("一键设防撤防状态返回值："+result);
	}
	/**
	 * Replaces cameraAddresses: column 0 is stored as the level and column 1 as the title.
	 */
	@Override
	public final void handleKey(List aList) {
		cameraAddresses.clear();
		for (int i = 0; i < aList.size(); i++) {
			StringList serverItem = (StringList) aList.get(i);
		    CameraInfo result=new CameraInfo();
		    result.setLevel(Integer.parseInt(serverItem.getItem(0)));
		    result.setTitle(serverItem.getItem(1));
			cameraAddresses.add(result);
		}
		if(this.listener != null){
		   this.listener.onClose();
		}	
	}
	/**
	 * Issues requests for alarm records, rooms, nodes, scenes, schedules, shortcuts, contacts, IR
	 * devices and types, node types, 433 types, links and commands, and cameras. An
	 * UnsupportedEncodingException skips the requests that remain, but onConnected and the polling
	 * thread still follow.
	 */
	@Override
	public final void handleLogin() {
		try {
			// Rooms are requested before nodes, so if the replies arrive in the same order,
			// loadNodes finds each Area already in locationMap.
			this.queryAlarmRecords(20, 1, "", "", -1);
			this.requestRooms();				
			this.requestNodes(-1, -1, "");
			this.requestScenes();
			this.requestSceneSchedules();
			this.requestShortCuts();
			this.requestContacts();		
			this.requestIrDevices();
			this.requestIrTypes();	
			this.requestNodeTypes();	
			this.request433Types();	
			this.request433Links();
			this.clear433Command(-1, -1); // 433 commands: a clear of no node, answered with the stored list
			if (this.natEnabled) {
				Log.d("Host", "getNatCameraList");
				this.requestNatCameras();
			}else{
				Log.d("Host", "getCameraList");
				requestCameras();
			}
				this.requestCameraTypes();
		} catch (UnsupportedEncodingException e1) {				
			e1.printStackTrace();
		}
		if (listener != null) {
			listener.onConnected();		
		}
		baseActivity = new BaseActivity();
		// running is set before the thread starts so the worker sees it. Every call starts another
		// PollingTask thread.
		running = true;
		PollingTask worker = new PollingTask(this);
		workerThread = new Thread(worker);
		workerThread.start();
	}
	/**
	 * Passes result to onTimeout without checking listener, so a listener must already be set.
	 */
	@Override
	public final void handleLogin(int result) {
		System.out.println("读取一键设防撤防状态："+result);
		this.listener.onTimeout(result);
	}
	/**
	 * Reads only the first row: column 1 is a node address, and a known node is passed to
	 * onNodeAdded. An empty list throws IndexOutOfBoundsException.
	 */
	@Override
	public final void handleLogin(List serverItems) {
		 Log.d("Host", "OnReceivedAlarm : " + serverItems.size());
		StringList serverItem = (StringList) serverItems.get(0);
		int id =  Integer.parseInt(serverItem.getItem(0));
		int node =  Integer.parseInt(serverItem.getItem(1));
		int type =  Integer.parseInt(serverItem.getItem(2));	
		Node n = getNode(node);
		if (n!= null) {
			if (listener != null) {
				listener.onNodeAdded(n);
			}
		} else {
			Log.d("Host", "node :" +node + " is not exist.");
		}	
	}
	
	@Override
	public final void handleMessage() {
		showToast("主机连接未成功!");
	}
	/**
	 * Reads only the first row and calls onNodeRemoved for any known node in column 1, with no
	 * exception for number 3 as handleData(int, int, List) makes. An empty list throws
	 * IndexOutOfBoundsException.
	 */
	@Override
	public final void handleMessage(List serverItems) {
		Log.d("Host", "OnReceivedAlarm2 : " + serverItems.size());
		StringList serverItem = (StringList) serverItems.get(0);
		int id =  Integer.parseInt(serverItem.getItem(0));
 			int node =  Integer.parseInt(serverItem.getItem(1));
		int action = Integer.parseInt(serverItem.getItem(2));
		Node n = getNode(node);
		if (n != null) {
			if (listener != null ) {
				listener.onNodeRemoved(n);

			}
		} else {
			Log.d("Host", "node :" + node + " is not exist.");
		}	
	}
	@Override
	public final void handleNotice() {
		handleKey();
	}
	@Override
	public final void handleNotice(List serverItems) {
		Log.d("Host", "OnReceivedAlarm : " + serverItems.size());
		StringList alarm = (StringList) serverItems.get(0);
		int id =  Integer.parseInt(alarm.getItem(0));
		int node =  Integer.parseInt(alarm.getItem(1));
		int state =  Integer.parseInt(alarm.getItem(2));
		int powerState = Integer.parseInt(alarm.getItem(3));
		// Column 3 is applied as power state to the node whose address is in column 1.
		Node n = getNode(node);
		if (n != null) {
			n.setPowerState(powerState);
		}
	}	
	@Override
	public final void handleOperation() {
		showToast("修改成功");
	}
	/**
	 * Uses the same row layout as the paged handleData(int, int, int, List), but pageCount and
	 * currentPage stay unchanged.
	 */
	@Override
	public final void handleOperation(List lst) {
		queryResults.clear();
		for (int i = 0; i < lst.size(); i++) {
			StringList serverItem = (StringList) lst.get(i);
			DeviceInfo result = new DeviceInfo();
			result.setDeviceType(Integer.parseInt(serverItem.getItem(0)));
			result.setSortOrder(Integer.parseInt(serverItem.getItem(1)));
			result.setDescription(serverItem.getItem(2));
			result.setAddress(serverItem.getItem(3));
			result.setStatus(Integer.parseInt(serverItem.getItem(4)));
			Node nd = getNode(result.getSortOrder());
			if (nd != null) {
				nd.setLevel(result.getStatus());
			}
			result.setImagePath(serverItem.getItem(5));
			result.setName(serverItem.getItem(6));
			result.setTitle("查看");
			queryResults.add(result);
		}
		if (listener != null) {
			listener.onSync();
		}	
	}
	@Override
	public final void handlePacket(List serverList) {
		nodeTypes.clear();
		for (int i = 0; i < serverList.size(); i++) {
			StringList serverItem = (StringList) serverList.get(i);
			NodeTypes item = new NodeTypes();
			item.setTypeId(Integer.parseInt(serverItem.getItem(0)));
			item.setTypeName(serverItem.getItem(1));
			item.setCategory(Integer.parseInt(serverItem.getItem(2)));
			item.setSubType(Integer.parseInt(serverItem.getItem(3)));
			item.setFlags(Integer.parseInt(serverItem.getItem(4)));
			// A type is kept if column 4 is 6, or if its id is 0x1200 or 0xEE01 (the sound-light
			// alarm and PressingAlarm codes in loadNodes). A type meeting two conditions is added
			// once.
			if (6 ==  Integer.parseInt(serverItem.getItem(4))) {
				nodeTypes.add(item);
			} else if(0x1200 ==  Integer.parseInt(serverItem.getItem(0))){
				nodeTypes.add(item);
			} else if(0xEE01 ==  Integer.parseInt(serverItem.getItem(0))){
				nodeTypes.add(item);
			}
			}	
	}
	/**
	 * Reports whether any schedule list reply has arrived; the flag is set in handleEvent(int,
	 * List) and never cleared in this class.
	 */
	public final boolean hasScheduleList() {
		Log.d("Host", this+":hasGetScheduleList:"+scheduleListLoaded);
		return scheduleListLoaded;
	}
	@Override
	public final void handleQuery() {
		try {
			requestCameras();
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		if(this.listener!=null){
			this.listener.onClose();
		}
		System.out.println("ggggggggggggggggg--------++++++");
	}
	
	/**
	 * Replaces nodeTypes433 with id and name pairs; no listener is notified.
	 */
	@Override
	public final void handleQuery(List lst) {
		nodeTypes433.clear();
		for (int i = 0; i < lst.size(); i++) {
			StringList serverItem = (StringList) lst.get(i);
			NodeTypes433 result = new NodeTypes433();
			result.setTypeId(Integer.parseInt(serverItem.getItem(0)));
			result.setTypeName(serverItem.getItem(1));
			nodeTypes433.add(result);
		}
	}	
	@Override
	public final void handleResult() {
		System.out.println("update---------sji ::::");	
		try {
			requestCameras();
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		if(this.listener!=null){
			this.listener.onClose();
		}
	}
	/**
	 * Replaces nodeCommands433 with rows of command code, value and payload; no listener is
	 * notified.
	 */
	@Override
	public final void handleResult(List lst) {
		nodeCommands433.clear();
		for (int i = 0; i < lst.size(); i++) {
			StringList serverItem = (StringList) lst.get(i);
			NodeCommand433 result = new NodeCommand433();
			result.setCommandCode(Integer.parseInt(serverItem.getItem(0)));
			result.setValue(Integer.parseInt(serverItem.getItem(1)));
			result.setPayload(serverItem.getItem(2));
			nodeCommands433.add(result);
		}
	}	
	@Override
	public final void handleState() {
		System.out.println("调用回退---------");
	}
	/**
	 * Replaces ircRecords with the IR rows, where column 4 is the label, then calls onRefresh.
	 */
	@Override
	public final void handleState(List lst) {
		ircRecords.clear();
		for (int i = 0; i < lst.size(); i++) {
			StringList serverItem = (StringList) lst.get(i);
			RoomSettings result = new RoomSettings();
			result.setMode(Integer.parseInt(serverItem.getItem(0)));
			result.setBrightness(Integer.parseInt(serverItem.getItem(1)));
			result.setSpeed(Integer.parseInt(serverItem.getItem(2)));
			result.setPosition(Integer.parseInt(serverItem.getItem(3)));
			result.setLabel(serverItem.getItem(4));
			ircRecords.add(result);
			Log.d("Host", "irc :" + result.getMode() + " "
					+ result.getBrightness() + " " + result.getPosition()+" "+result.getLabel());
		}
		if (listener != null) {
			listener.onRefresh();
		}
	}
	/**
	 * handleTask(), handleUpdate() and handleValue() all request the IR device list again and then
	 * call onRefresh.
	 */
	@Override
	public final void handleTask() {
		try {
			this.requestIrDevices();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		if(this.listener != null){
			this.listener.onRefresh();
		}
	}
	@Override
	public final void handleTask(List lst) {
		ircTypes.clear();
		for (int i = 0; i < lst.size(); i++) {
			StringList serverItem = (StringList) lst.get(i);
			LevelInfo result = new LevelInfo();
			result.setLevel(Integer.parseInt(serverItem.getItem(0)));
			result.setLabel(serverItem.getItem(1));
			ircTypes.add(result);
			System.out.println("irc_type :" + result.getLevel() + " "
					+ result.getLabel());
		}	
	}
	@Override
	public final void handleUpdate() {
		try {
			 requestIrDevices();
		 } catch (UnsupportedEncodingException e) {		
			e.printStackTrace();
		 }
		 if(this.listener != null){
		   this.listener.onRefresh();
		 }	
	}
	/**
	 * Replaces nodeLinks433 with id pairs; handleValue(List) and handleWarning(List) route here as
	 * well.
	 */
	@Override
	public final void handleUpdate(List lst) {
		nodeLinks433.clear();
		for (int i = 0; i < lst.size(); i++) {
			StringList serverItem = (StringList) lst.get(i);
			NodeLink433 result = new NodeLink433();
			result.setFirstId(Integer.parseInt(serverItem.getItem(0)));
			result.setSecondId(Integer.parseInt(serverItem.getItem(1)));
			nodeLinks433.add(result);
		}
	}
	@Override
	public final void handleValue() {
		try {
			 requestIrDevices();
		 } catch (UnsupportedEncodingException e) {		
			e.printStackTrace();
		 }
		 if(this.listener != null){
		   this.listener.onRefresh();
		 }	
	}
	@Override
	public final void handleValue(List lst) {
		handleUpdate(lst);	
	}
	/**
	 * Requests the full node list again and calls onDisconnected.
	 */
	@Override
	public final void handleWarning() {
		try {
			requestNodes(-1, -1, "");
		} 
		 catch (UnsupportedEncodingException e) {		
			e.printStackTrace();
		 }
		 if(this.listener != null){
		   this.listener.onDisconnected();
		 }
	}

	@Override
	public final void handleWarning(List lst) {
		handleUpdate(lst);
	}
	
	@Override
	public final void handleExit() {
		if(this.listener != null){
			this.listener.onUnlocked();
			  }
	}
	/**
	 * Reads only the first row: seven columns fill a DeviceConfig, with columns 0, 3, 4 and 5
	 * parsed as integers, and the result goes to onConfigLoaded. An empty list throws
	 * IndexOutOfBoundsException.
	 */
	@Override
	public final void handleExit(List serverItems) {
		StringList serverItem = (StringList) serverItems.get(0);
		DeviceConfig config = new DeviceConfig();
		config.setPort(Integer.parseInt(serverItem.getItem(0)));
		config.setHost(serverItem.getItem(1));
		config.setUser(serverItem.getItem(2));
		config.setTimeout(Integer.parseInt(serverItem.getItem(3)));
		config.setRetries(Integer.parseInt(serverItem.getItem(4)));
		config.setInterval(Integer.parseInt(serverItem.getItem(5)));
		config.setPath(serverItem.getItem(6));
		if (listener != null) {
			listener.onConfigLoaded(config);
		}
	}	
	/**
	 * Builds each timer like handleExit(List) does, but for every row and with column 7 as the
	 * token; timers is replaced and passed to onListUpdated.
	 */
	@Override
	public final void handleYield(List aList) {//定时列表
		timers.clear();
		for (int i = 0; i < aList.size(); i++) {
			StringList serverItem = (StringList) aList.get(i);
			DeviceConfig result=new DeviceConfig();
			result.setPort(Integer.parseInt(serverItem.getItem(0)));
			result.setHost(serverItem.getItem(1));
			result.setUser(serverItem.getItem(2));
			result.setTimeout(Integer.parseInt(serverItem.getItem(3)));
			result.setRetries(Integer.parseInt(serverItem.getItem(4)));
			result.setInterval(Integer.parseInt(serverItem.getItem(5)));
			result.setPath(serverItem.getItem(6));
			result.setToken(serverItem.getItem(7));
			timers.add(result);
			System.out.println("定时列表"+result.getPort()+" >>"+result.getHost()+">> "+result.getTimeout()+">> "+result.getRetries()+" >>"+result.getPath());
		}
		if(this.listener != null){
			this.listener.onListUpdated(this.timers);
		}	
	}
	/**
	 * Reads columns 0 and 1 of the first row and hands both to onEvent when a listener is set.
	 */
	@Override
	public final void handleZone(List serverItems) {
		String olePass=((StringList)serverItems.get(0)).getItem(0);
		String newPass=((StringList)serverItems.get(0)).getItem(1);
		System.out.println("返回新旧密码：》》》》》");
		if(this.listener!=null){
			this.listener.onEvent(olePass,newPass);
		}
		
	}
}
