/*
 * Screen for configuring a node under the 433 protocol, opened with a node id and command data in
 * its intent extras. onCreate copies the node types, locations, 433 node types and sound-ray
 * alarms held by hostManager into parallel name lists, so spinner position j names element j of
 * the matching source list. It then sizes the text of two panels from screenWidth, binds the name
 * lists to five spinners and hands this activity to separate listener classes that react to
 * selections and button presses. Leaving the foreground resets the stored "idflag" preference to 0
 * and finishes the activity.
 */
package com.lansalin.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.entity.Area;
import com.lansalin.entity.NodeTypes;
import com.lansalin.entity.NodeTypes433;
import com.lansalin.entity.SoundRayAlarm;

import java.util.ArrayList;

/**
 * 配置433协议
 */
public class Config433Activity extends CommonOnclickActivty{
	
	/**
	 * Source lists taken from hostManager in onCreate; the name lists below are built from them in
	 * the same order, so a selected spinner position indexes straight into these.
	 */
	protected ArrayList nodeTypes;
	
	protected ArrayList rooms;
	
	protected ArrayList nodeTypes433;
	
	/**
	 * Cleared before each rebuild in onCreate so entries never pile up and positions stay aligned
	 * with the source lists.
	 */
	protected ArrayList nodeTypeNames=new ArrayList();
	
	protected ArrayList roomNames=new ArrayList();
	
	/**
	 * Shared by two spinners: the 433 type spinner of the first panel and the second spinner of
	 * the alarm panel.
	 */
	protected ArrayList nodeTypes433Names=new ArrayList();
	
	ArrayList soundRayAlarms=new ArrayList();

	protected ArrayList soundRayNames=new ArrayList();
	
	/**
	 * Reused for every spinner; after onCreate it refers to the last adapter built, the one on
	 * dwo_spinner2.
	 */
	protected ArrayAdapter spinnerAdapter; 
	
	protected LinearLayout firstLayout;
	
	protected LinearLayout secondLayout;
	
	/**
	 * The three selected ids are not assigned within this class, which passes itself to the
	 * listeners that handle selections.
	 */
	protected int selectedType433Id;
	
	protected int selectedRoomId;
	
	protected int selectedTypeId;
	
	protected int nodeId;
	
	protected String commandData;
	
	protected int alarmCode;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.lansalin.R.layout.activity_nownode_dialog);
		Bundle extras = getIntent().getExtras();
		// getInt yields 0 when "id" is absent, and getString yields null for a missing
		// "commandData".
		nodeId=extras.getInt("id");
		commandData=extras.getString("commandData");
		nodeTypeNames.clear();
		nodeTypes = hostManager.nodeTypes;
		String nodeName;
		for (int j = 0; j < nodeTypes.size(); j++) {
			nodeName=((NodeTypes) nodeTypes.get(j)).getTypeName();
			System.out.println(nodeName+"ll/////////");
			nodeTypeNames.add(nodeName);
		}
		roomNames.clear();
		rooms = hostManager.locations;
		String roomName;
		for (int j = 0; j < rooms.size(); j++) {
			roomName=((Area) rooms.get(j)).getName();
			System.out.println(roomName+"mm/////////");
			roomNames.add(roomName);
		}	
		nodeTypes433Names.clear();
		nodeTypes433 = hostManager.nodeTypes433;
		String nodeName433;
		for (int j = 0; j < nodeTypes433.size(); j++) {
			nodeName433=((NodeTypes433) nodeTypes433.get(j)).getTypeName();
			System.out.println(nodeName433+"nn/////////");
			nodeTypes433Names.add(nodeName433);
		}	
        soundRayNames.clear();
        soundRayAlarms=hostManager.soundRayAlarms;
		String alarmName;
		int alarmId;
		for (int j = 0; j < soundRayAlarms.size(); j++) {
			alarmName=((SoundRayAlarm) soundRayAlarms.get(j)).getLabel();
			// The address is read only for the debug print; just the label goes into
			// soundRayNames.
			alarmId=((SoundRayAlarm) soundRayAlarms.get(j)).getAddress();
			System.out.println(alarmName+"ss/////////"+alarmId+":::"+soundRayAlarms.size());
			soundRayNames.add(alarmName);	
		}	
		firstLayout = (LinearLayout)findViewById(R.id.linear01);	
		secondLayout = (LinearLayout)findViewById(R.id.linear02);
		/***********第二个布局********/
		TextView text1 = (TextView)findViewById(R.id.little_title);
		TextView dtext1 = (TextView)findViewById(R.id.dtextView1);	
		TextView dtext2 = (TextView)findViewById(R.id.dtextView2);
		TextView dtext3 = (TextView)findViewById(R.id.dtextView3);	
		TextView dtext4 = (TextView)findViewById(R.id.dtextView4);
		Button bt_text = (Button)findViewById(R.id.textww);
		EditText dEdit = (EditText)findViewById(R.id.deditTe1);
		spinnerThird = (Spinner)findViewById(R.id.dspinner1);
		spinnerFirst =(Spinner) findViewById(R.id.dspinner2);
		spinnerSecond =(Spinner) findViewById(R.id.dspinner3);
		Button buttonIn = (Button)findViewById(R.id.new_node_confirm);
		Button buttonCa = (Button)findViewById(R.id.new_node_cancel);
		/***********第三个布局********/
		TextView text2 = (TextView)findViewById(R.id.little_title_two);
		TextView dwo_text1 = (TextView)findViewById(R.id.dtextView1_two);	
		TextView dwo_text2 = (TextView)findViewById(R.id.dtextView2_two);
		Spinner dwo_spinner1 = (Spinner)findViewById(R.id.dspinner1_two);
		Spinner dwo_spinner2 = (Spinner)findViewById(R.id.dspinner2_two);
		Button buttonIn_two = (Button)findViewById(R.id.new_node_confirm_two);
		Button buttonCa_two = (Button)findViewById(R.id.new_node_cancel_two);
		Button bt_two = (Button)findViewById(R.id.textww_two);
		/***********第二个布局********/
		text1.setTextSize(0,screenWidth/40);
		bt_text.setTextSize(0,screenWidth/45);
		buttonIn.setTextSize(0,screenWidth/55);
		buttonCa.setTextSize(0,screenWidth/55);
		dtext1.setTextSize(0,screenWidth/45);
		dtext2.setTextSize(0,screenWidth/45);
		dtext3.setTextSize(0,screenWidth/45);
		dtext4.setTextSize(0,screenWidth/45);
		/***********第三个布局********/
		text2.setTextSize(0,screenWidth/40);
		dwo_text1.setTextSize(0,screenWidth/45);	
		dwo_text2.setTextSize(0,screenWidth/45);
		buttonIn_two.setTextSize(0,screenWidth/55);
		buttonCa_two.setTextSize(0,screenWidth/55);
		bt_two.setTextSize(0,screenWidth/45);
		bt_text.setText("添加  命令");
		/***********第二个布局********/
		spinnerAdapter=new ArrayAdapter(this, android.R.layout.simple_spinner_item, nodeTypeNames);
		spinnerAdapter.setDropDownViewResource(R.layout.act_spinner);
		spinnerThird.setAdapter(spinnerAdapter);
		spinnerAdapter=new ArrayAdapter(this, android.R.layout.simple_spinner_item, roomNames);
		spinnerAdapter.setDropDownViewResource(R.layout.act_spinner);
		spinnerFirst.setAdapter(spinnerAdapter);
		spinnerAdapter=new ArrayAdapter(this, android.R.layout.simple_spinner_item, nodeTypes433Names);
		spinnerAdapter.setDropDownViewResource(R.layout.act_spinner);
		spinnerSecond.setAdapter(spinnerAdapter);	
		/***********第三个布局********/
		spinnerAdapter=new ArrayAdapter(this, android.R.layout.simple_spinner_item, soundRayNames);
		spinnerAdapter.setDropDownViewResource(R.layout.act_spinner);
		dwo_spinner1.setAdapter(spinnerAdapter);
		spinnerAdapter=new ArrayAdapter(this, android.R.layout.simple_spinner_item,nodeTypes433Names );
		spinnerAdapter.setDropDownViewResource(R.layout.act_spinner);
		dwo_spinner2.setAdapter(spinnerAdapter);	
		// Listeners receive this activity so they can read its lists and fields; spinnerThird,
		// spinnerFirst and spinnerSecond show node types, rooms and 433 types respectively,
		// whatever their names suggest.
		spinnerThird.setOnItemSelectedListener(new NodeTypeSelectedListener(this));	
		spinnerFirst.setOnItemSelectedListener(new Config433RoomSelectListener(this));	
		spinnerSecond.setOnItemSelectedListener(new NodeType433SelectListener(this));
		buttonIn.setOnClickListener(new SaveNewNodeClickListener(this, dEdit));
		buttonCa.setOnClickListener(new ConfigCancelToAllLightListener(this));
		bt_text.setOnClickListener(new HidePanelClickListener(this));
		dwo_spinner1.setOnItemSelectedListener(new AlarmSelectedListener(this));
		dwo_spinner2.setOnItemSelectedListener(new NodeType433SpinnerSelectListener(this));
		buttonIn_two.setOnClickListener(new AddAlarmClickListener(this));				
		buttonCa_two.setOnClickListener(new ConfigReturnToAllLightListener(this));	
		bt_two.setOnClickListener(new ShowPanelClickListener(this));		
		System.out.println(nodeId+":::::"+commandData);
	}


	@Override
	protected void onPause() {
		// Resetting "idflag" and finishing here closes the screen whenever it loses the foreground
		// instead of leaving it to be resumed; commit writes synchronously before finish is
		// called.
		preferencesEditor.putInt("idflag", 0);
		preferencesEditor.commit();		
		finish();
		super.onPause();
	}


	@Override
	protected void onDestroy() {
		// Writes the same reset again; storing 0 a second time leaves the value unchanged.
		preferencesEditor.putInt("idflag", 0);
		preferencesEditor.commit();		
		finish();
		super.onDestroy();
	}
	
}
