/*
 * Builds the room list and device grid from the controller's shared lists in hostManager, copying
 * them into local lists that are refilled in place so the adapters built in onCreate keep working
 * after a notify. A long press on a grid cell stores its position in selectedPosition and
 * registers the grid for a context menu. The chosen menu item then reads devices at that position
 * to fill a dialog or to start another activity. Controller callbacks refresh the lists and notify
 * the adapters, and onPause asks the controller for the node list again as the screen is left.
 */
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
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.adapter.DeviceListAdapter;
import com.lansalin.adapter.RoomNameAdapter;
import com.lansalin.entity.Area;
import com.lansalin.entity.Node;
import com.lansalin.entity.NodeTypes;
import com.lansalin.entity.SoundRayAlarm;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows rooms in a list and every device in a grid. Long-pressing a device opens a context menu
 * whose six items lead to rename, delete, command edit, link, unlink and the device settings.
 */
public class DeviceManagerActivity extends CommonOnclickActivty implements AdapterView.OnItemLongClickListener{
	
	
	private ListView roomListView;
	RoomNameAdapter roomAdapter;
	List<Area> rooms=new ArrayList<Area>();
	List<Node> devices=new ArrayList<Node>();
	private GridView deviceGridView;
	private Node currentNode = new Node();
	DeviceListAdapter deviceAdapter;
	Area selectedRoom=null;
	/**
	 * Replaced by a new Dialog on every context-menu selection, even for items that then show no
	 * dialog; only rename, link and unlink fill it and show it.
	 */
	Dialog dialog;
	/**
	 * Grid position of the last long-pressed device; every context-menu case reads devices at this
	 * index, so onItemLongClick must set it before a menu item is chosen.
	 */
	int selectedPosition;
	protected Spinner typeSpinner;
	protected ArrayAdapter spinnerAdapter;
	private String selectedName = null;
	protected int alarmCode; 
	/**
	 * Reference to hostManager.nodeTypes; nodeTypeNames holds their names at the same positions.
	 */
	protected ArrayList nodeTypes;
	protected ArrayList nodeTypeNames=new ArrayList();
	/**
	 * Labels of alarms in the same order, used as the entries of the link and unlink spinners.
	 */
	protected ArrayList alarmNames=new ArrayList();
	ArrayList<SoundRayAlarm> alarms=new ArrayList<SoundRayAlarm>();
	protected Spinner linkSpinner;
	protected Spinner unlinkSpinner;
	private int allLabelRes = R.string.controll_node_all;
	private Area selectedGroup = null;
	String pendingName=null;
	
	
	
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.act_device_manager);
		super.onCreate(savedInstanceState);
		setupLayout();
		// Both lists must be filled before the adapters below wrap them, so the room list and the
		// grid start with data.
		loadData();
		refreshDevices();
		
		roomListView = (ListView)findViewById(R.id.room_lv);
		roomAdapter = new RoomNameAdapter(this, rooms, screenWidth);
		roomListView.setAdapter(roomAdapter);
		roomListView.setOnItemClickListener(new DeviceManagerItemClickListener(this));
		
		deviceGridView = (GridView)findViewById(R.id.device_gv);
		deviceGridView.setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		// Each grid cell is a thirteenth of the screen wide and a third high; on a 1300 by 720
		// screen that is 100 by 240 pixels.
		AbsListView.LayoutParams itemP = new AbsListView.LayoutParams(screenWidth / 13, screenHeight / 3);
        deviceAdapter = new DeviceListAdapter(this, 
        		devices, itemP, this.screenWidth);
        deviceGridView.setAdapter(deviceAdapter);
        deviceGridView.setOnItemLongClickListener(this);
		layoutHostnameItems();
	}
	
	/**
	 * Rebuilds rooms with an id-0 entry at index 0, followed by the controller's locations. Room
	 * list positions therefore sit one ahead of hostManager.locations.
	 */
	private void loadData()
	{
		// loadData also checks deviceSettingRadio, so every rebuild from onRoomsChanged sets it
		// again.
		deviceSettingRadio.setChecked(true);
		rooms.clear();
		Area area=new Area();
		area.setId(0);
		area.setName("全 部");
		rooms.add(area);
		rooms.addAll(hostManager.locations);  
		nodeTypes=hostManager.nodeTypes;
		// Cleared first because onRoomsChanged calls loadData again; without the clear the names
		// would be appended a second time and no longer line up with nodeTypes' positions.
		nodeTypeNames.clear();
		for(int i=0;i<nodeTypes.size();i++)
		{
			String typeName=((NodeTypes)nodeTypes.get(i)).getTypeName();
			System.out.println(typeName+"ll/////////");
			nodeTypeNames.add(typeName);
		}
		
		// Also a reference to the controller's list. alarmNames is refilled in the same order, so
		// spinner positions line up with entries here.
		alarms=hostManager.soundRayAlarms;
		alarmNames.clear();
		for(int m=0;m<alarms.size();m++)
		{
			String tyName=alarms.get(m).getLabel();
			System.out.println(tyName+"ss/////////");
			alarmNames.add(tyName);
		}
	}
	/**
	 * Refills in place so deviceAdapter, which holds this list, sees the change after a notify.
	 * Positions match hostManager.nodes, and DeviceOrder433Activity relies on that when it
	 * reads "index".
	 */
	private void refreshDevices(){
		devices.clear();
		devices.addAll(hostManager.nodes);  
	}
	
	/**
	 * Requests the node list from the controller as the screen goes to the background; an encoding
	 * failure is only printed, so onPause still completes.
	 */
	protected void onPause() {
		super.onPause();
		try {
			hostManager.requestNodes(-1, -1, "NodeSubSys");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only notifies: devices is not refilled, so the grid redraws the Node objects it already
	 * holds and shows no nodes added to hostManager.nodes since the last refresh.
	 */
	@Override
	public final void onStateChanged(int state) {
		deviceAdapter.notifyDataSetChanged();
	}

	/**
	 * Unlike onStateChanged, refills devices from hostManager.nodes before notifying.
	 */
	@Override
	public final void onDisconnected() {
		refreshDevices();
		deviceAdapter.notifyDataSetChanged();
	}

	/**
	 * loadData rebuilds rooms and both name lists, but only the room adapter is told.
	 */
	@Override
	public final void onRoomsChanged() {
		loadData();
		roomAdapter.notifyDataSetChanged();
	}
	
	
	/**
	 * Returning false leaves the long press unhandled, so the grid goes on to open its context
	 * menu; the grid is registered first, so the menu is available even on the first long press.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		switch(parent.getId())
		{
		// Only the device grid is handled; any other parent does nothing.
		case R.id.device_gv:
			this.selectedPosition=position;
			this.devices.get(position);
			registerForContextMenu(deviceGridView);
			break;
		default:
			break;
		}
		return false;
	}

	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			android.view.ContextMenu.ContextMenuInfo menuInfo) {
				super.onCreateContextMenu(menu, v, menuInfo);
				// Item ids 0 to 5 must stay in step with the cases in onContextItemSelected.
				menu.setHeaderTitle("操作提示：");
				menu.setHeaderIcon(R.drawable.ic_launcher);
				menu.add(0, 0, 0, "重命名");
				menu.add(0, 1, 0, "删除设备");
				menu.add(0, 2, 0, "命令编辑");
				menu.add(0, 3, 0, "设备关联");
				menu.add(0, 4, 0, "删除关联");
				menu.add(0, 5, 0, "设备设置");
	}
	
	public boolean onContextItemSelected(MenuItem item) {
		// Built before the switch for every item. Rename, link and unlink set its content and show
		// it, delete uses its own AlertDialog, and the other two start activities.
		dialog=new Dialog(this,R.style.CustomDialogStyle);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		Window window=dialog.getWindow();
		
		
		switch(item.getItemId())
		{
		// Rename: a half-screen dialog prefilled with the selected device's current label.
		case 0:
			View view1=inflater.inflate(R.layout.activity_security_dialog, null);
		    dialog.setContentView(view1);
		    dialog.getWindow().setLayout(screenWidth/2,screenHeight/2);
		    dialog.setCanceledOnTouchOutside(false);
		    window.setGravity(Gravity.CENTER);
		    
		    EditText editText=(EditText) dialog.findViewById(R.id.dialog_edittext);
		    TextView textView1=(TextView) dialog.findViewById(R.id.dialog_textview);
		    TextView textView2=(TextView) dialog.findViewById(R.id.dialog_textview2);
		    Button confirm=(Button) dialog.findViewById(R.id.btn_alert_dialog_confirm);
		    Button cancle=(Button) dialog.findViewById(R.id.btn_alert_dialog_cancel);
		    textView1.setText("重 命 名");
		    textView2.setText("请输入设备名称:");
		    // Text sizes are pixel fractions of the screen width, using integer division; at width
		    // 1400 the title is 40 px, the prompt and field 31 px, and the buttons 28 px.
		    textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth/35);
		    textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth/45);
		    editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth/45);
		    confirm.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth/50);
		    cancle.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth/50);
		    editText.setText(((Node) this.devices.get(selectedPosition)).getLabel());
		    // The confirm listener is handed the EditText, whose text holds the name typed in the
		    // dialog.
		    confirm.setOnClickListener(new RenameDeviceClickListener(this, editText));
		    cancle.setOnClickListener(new DeviceManagerCancelListener(this));
		    dialog.show();
			break;
		case 1:
			// Delete asks for confirmation in a separate AlertDialog; the dialog field is left
			// unused for this item.
			AlertDialog.Builder builder=new AlertDialog.Builder(this);
			builder.setTitle("温馨提示:");
			builder.setMessage("确定删除吗？");
			builder.setPositiveButton("确定", new DeleteDeviceConfirmListener(this));
			builder.setNegativeButton("取消", new DismissDeviceDialogListener(this));
			builder.create().show();
			break;
		case 2:
			Intent i = new Intent(DeviceManagerActivity.this, DeviceOrder433Activity.class);
		    Bundle bundle = new Bundle();
		    // This grid position is passed on as "index" into hostManager.nodes.
		    bundle.putInt("index", this.selectedPosition);
		    i.putExtras(bundle);
		    startActivity(i);
		    overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			break;
			
		// Link: shows the device label read-only beside a spinner of alarm labels.
		case 3:
			View view2=inflater.inflate(R.layout.activity_security_link_dialog, null);
		    dialog.setContentView(view2);
		    dialog.getWindow().setLayout(screenWidth/2,screenHeight/2);
		    dialog.setCanceledOnTouchOutside(false);
		    window.setGravity(Gravity.CENTER);
		    TextView textView3=(TextView)dialog.findViewById(R.id.dialog_textview);
		    TextView textView4=(TextView)dialog.findViewById(R.id.dialog_textview1);
		    TextView textView5=(TextView)dialog.findViewById(R.id.dialog_textview2);
		    EditText editText1=(EditText)dialog.findViewById(R.id.link_editText);
		    editText1.setText(((Node) this.devices.get(selectedPosition)).getLabel());
		    // Puts the cursor after the last character of the label.
		    editText1.setSelection(((Node) this.devices.get(selectedPosition)).getLabel().length());
		    // Turning off both focus flags keeps the label from being edited.
		    editText1.setFocusable(false);
		    editText1.setFocusableInTouchMode(false);
		    linkSpinner=(Spinner) dialog.findViewById(R.id.link_spinner2);
		    Button button6=(Button) dialog.findViewById(R.id.btn_alert_dialog_confirm);
		    Button button7=(Button) dialog.findViewById(R.id.btn_alert_dialog_cancel);
		    textView3.setText("设 备 关 联");
		    textView4.setText("安防名称:");
		    textView5.setText("警灯名称:");
		    textView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth/35);
		    textView4.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth/45);
		    textView5.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth/45);
		    editText1.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth/45);
		    button6.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth/55);
		    button7.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth/55);
		    // A fresh adapter over alarmNames is made each time this dialog opens; spinnerAdapter
		    // is shared by the link and unlink cases.
		    spinnerAdapter=new ArrayAdapter(DeviceManagerActivity.this, android.R.layout.simple_spinner_item, alarmNames);
		    spinnerAdapter.setDropDownViewResource(R.layout.act_spinner);
		    linkSpinner.setAdapter(spinnerAdapter);
		    linkSpinner.setOnItemSelectedListener(new DeviceManagerAlarmSpinnerListener(this));
		    button6.setOnClickListener(new DeviceManagerBindClickListener(this));
		    button7.setOnClickListener(new DeviceManagerCancelClickListener(this));
		    dialog.show();
			break;
			
		// Unlink: same layout and set-up as link, but the spinner is kept in unlinkSpinner and the
		// buttons get the unbinding and dismiss listeners.
		case 4:
			View view3=inflater.inflate(R.layout.activity_security_link_dialog, null);
		    dialog.setContentView(view3);
		    dialog.getWindow().setLayout(screenWidth/2,screenHeight/2);
		    dialog.setCanceledOnTouchOutside(false);
		    window.setGravity(Gravity.CENTER);
		    TextView textView6=(TextView)dialog.findViewById(R.id.dialog_textview);
		    TextView textView7=(TextView)dialog.findViewById(R.id.dialog_textview1);
		    TextView textView8=(TextView)dialog.findViewById(R.id.dialog_textview2);
		    EditText editText2=(EditText)dialog.findViewById(R.id.link_editText);
		    editText2.setText(((Node) this.devices.get(selectedPosition)).getLabel());
		    editText2.setSelection(((Node) this.devices.get(selectedPosition)).getLabel().length());
		    editText2.setFocusable(false);
		    editText2.setFocusableInTouchMode(false);
		    unlinkSpinner=(Spinner) dialog.findViewById(R.id.link_spinner2);
		    Button button8=(Button) dialog.findViewById(R.id.btn_alert_dialog_confirm);
		    Button button9=(Button) dialog.findViewById(R.id.btn_alert_dialog_cancel);
		    textView6.setText("删 除 关 联");
		    textView7.setText("安防名称:");
		    textView8.setText("警灯名称:");
		    textView6.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth/35);
		    textView7.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth/45);
		    textView8.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth/45);
		    editText2.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth/45);
		    button8.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth/55);
		    button9.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth/55);
		    spinnerAdapter=new ArrayAdapter(DeviceManagerActivity.this, android.R.layout.simple_spinner_item, alarmNames);
		    spinnerAdapter.setDropDownViewResource(R.layout.act_spinner);
		    unlinkSpinner.setAdapter(spinnerAdapter);
		    unlinkSpinner.setOnItemSelectedListener(new DeviceManagerAlarmSelectListener(this));
		    button8.setOnClickListener(new DeviceManagerUnbindClickListener(this));
		    button9.setOnClickListener(new DeviceManagerDismissListener(this));
		    dialog.show();
			break;

		case 5:
			// DeviceSettingActivity looks the node up by its address.
			Intent settingIntent = new Intent(DeviceManagerActivity.this, DeviceSettingActivity.class);
			settingIntent.putExtra("node", this.devices.get(selectedPosition).getAddress());
			startActivity(settingIntent);
			break;

		
		}
		// Every item, handled or not, returns the superclass result.
		return super.onContextItemSelected(item);
	}
	
}
