/*
 * Command setup screen for one device, opened with an "index" into hostManager.nodes. It takes
 * that node's address and finds the 433 command whose code equals it, which supplies the payload
 * text and a type value. It then preselects the type with the same id in a spinner of all 433
 * types. The spinner and the three buttons hand off to listener objects that are given this
 * activity, and leaving the screen finishes it.
 */
package com.lansalin.ui;

import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.entity.Node;
import com.lansalin.entity.NodeCommand433;
import com.lansalin.entity.NodeTypes433;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class DeviceOrder433Activity extends DeviceManagerActivity{
	
	protected ArrayList<NodeTypes433> nodeTypes433;
	protected ArrayList commands433;
	protected TextView orderView;
	protected ArrayList typeNames = new ArrayList();
	protected String commandText = "";
	protected int selectedTypeId;
	protected int nodeIndex;
	protected int nodeAddress;
	protected ArrayList nodes;
	private int commandType; 
	private int selectedTypeIndex = 0;
	protected ArrayAdapter typeAdapter;
	
	
	
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate runs DeviceManagerActivity's whole onCreate, including its call to
		// setupLayout, which dispatches to the override below; only afterwards does this layout
		// replace act_device_manager.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.decive433_order);
		Bundle bundle = this.getIntent().getExtras();
		// A missing key gives 0, the first node.
		nodeIndex = bundle.getInt("index");
		
			try {
				hostManager.requestNodes(-1, -1, "");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		
		setupLayout();
		
		nodes = hostManager.nodes;
		nodeAddress = ((Node)nodes.get(nodeIndex)).getAddress();
		
		System.out.println(nodeIndex+"_________"+nodeAddress);
		
		commands433 = hostManager.nodeCommands433;
		// There is no break, so if several commands share the address the last one wins; with
		// none, commandText stays empty and commandType stays 0. For codes 5, 9, 5 and address 5,
		// the third entry supplies both values.
		for(int k = 0;k < this.commands433.size();k++){
			if(nodeAddress == ((NodeCommand433)commands433.get(k)).getCommandCode()){
				commandText = ((NodeCommand433)commands433.get(k)).getPayload();
				System.out.println(nodeAddress+"nn/////////"+commandText);
				System.out.println(commands433.size()+"选中项index>>>>>>>>>>>>>>>>>>>>>"+k);
				commandType = ((NodeCommand433)commands433.get(k)).getValue();
		}}
		
		
		nodeTypes433 = hostManager.nodeTypes433;
		// typeNames follows nodeTypes433's order; selectedTypeIndex ends at the last type whose id
		// equals commandType, or stays 0 so the first type shows.
		for(int e = 0;e < nodeTypes433.size(); e++){
			String typeName = ((NodeTypes433) nodeTypes433.get(e)).getTypeName();
			this.typeNames.add(typeName);
			System.out.println(commandType+"<<>>"+((NodeTypes433) nodeTypes433.get(e)).getTypeId());
			if(commandType == ((NodeTypes433) nodeTypes433.get(e)).getTypeId()){
				selectedTypeIndex = e;
			}
			System.out.println("<<<<<<>>>>>>>"+selectedTypeIndex);
			
		}
		
		
		
		TextView textView=(TextView)this.findViewById(R.id.little_title_order);
		textView.setText("命 令 配 置");
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth/40);
		typeSpinner=(Spinner) findViewById(R.id.spinnerorder1);
		TextView textView1=(TextView) findViewById(R.id.textView1);
		TextView textView2=(TextView) findViewById(R.id.textView2);
		textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth/45);
		textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth/45);
		orderView=(TextView) findViewById(R.id.spinnerorder2);
		orderView.setText(commandText);
		orderView.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth/45);
		Button addOrder=(Button) findViewById(R.id.irc_add_order);
		Button updateOrder=(Button) findViewById(R.id.irc_update_order);
		Button cancleOrder=(Button) findViewById(R.id.irc_cancle_order);
		addOrder.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth/55);
		updateOrder.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth/55);
		cancleOrder.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth/55);
		typeAdapter=new ArrayAdapter(DeviceOrder433Activity.this, android.R.layout.simple_spinner_item, typeNames);
		typeAdapter.setDropDownViewResource(R.layout.act_spinner);
		typeSpinner.setAdapter(typeAdapter);
		typeSpinner.setOnItemSelectedListener(new DeviceOrder433ItemSelectListener(this));
		// The listener is attached first, so it also receives this preselection.
		typeSpinner.setSelection(selectedTypeIndex, true);
		addOrder.setOnClickListener(new DeviceOrder433ConfirmClickListener(this));
		updateOrder.setOnClickListener(new DeviceOrder433ClearClickListener(this));
		cancleOrder.setOnClickListener(new DeviceOrder433ExitClickListener(this));
		
		
		
	}
	
	
	
	/**
	 * Runs DeviceManagerActivity's onPause, which requests the node list, then finishes, so this
	 * screen does not survive being left.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		finish();
	}



	/**
	 * Sizes irc_i1 to a sixth of the screen width and a ninth of its height, for example 200 by 80
	 * pixels on a 1200 by 720 screen.
	 */
	@Override
	public final void setupLayout() {
		LinearLayout ll = (LinearLayout)findViewById(R.id.irc_i1);
		ll.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 6, screenHeight / 9));
		
		Button btnCmd01 = (Button)findViewById(R.id.btn01);
		btnCmd01.setOnClickListener(new DeviceOrder433OpenManagerClickListener(this));
		
	}
	
	
}
