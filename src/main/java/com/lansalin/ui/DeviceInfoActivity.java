/*
 * Security device screen: it shows in a grid the nodes whose control type maps from
 * controll_node_security and, on a tap, requests that node's alarm records and opens a dialog
 * listing them. securityList backs the grid adapter and queryResults feeds the dialog; both are
 * refilled in place by the callbacks onDisconnected and onSync, followed by an adapter refresh.
 * onStateChanged only redraws the grid.
 */
package com.lansalin.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.lansalin.R;
import com.lansalin.adapter.DeviceListAdapter;
import com.lansalin.dialog.DialogHelper;
import com.lansalin.entity.HostManager;
import com.lansalin.entity.Node;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class DeviceInfoActivity extends CommonOnclickActivty implements AdapterView.OnItemClickListener{

	DeviceListAdapter deviceAdapter;
	Node selectedNode;
	/**
	 * Backing list handed to DeviceListAdapter; it is cleared and refilled rather than replaced so
	 * the adapter keeps seeing the current contents.
	 */
	private List securityList=new ArrayList();
	/**
	 * Alarm records for the selected node, filled by onSync from hostManager and passed to the
	 * dialog.
	 */
	private List queryResults=new ArrayList();
	private List pendingDevices=new ArrayList();
	private GridView deviceGrid;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.security_device_info);
		super.onCreate(savedInstanceState);
		bindPairButtons();
		loadSecurityItems();
		LinearLayout tvBackground = (LinearLayout)findViewById(R.id.devices_left);
		tvBackground.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 
				(screenHeight/2+screenHeight/3)));			
		AbsListView.LayoutParams lParams = new AbsListView.LayoutParams(screenWidth/12, screenHeight/4); 	
		deviceGrid = (GridView) findViewById(R.id.device_center);
		deviceAdapter = new DeviceListAdapter(this, securityList, lParams, screenWidth); 		 			
		deviceGrid.setAdapter(deviceAdapter);
		deviceGrid.setOnItemClickListener(this);
	}
	
	
	@Override
	public void onItemClick(AdapterView parent, View convertView,
			int position, long id) {
		// position indexes securityList directly because the grid's adapter was built on that
		// list.
		selectedNode = (Node) securityList.get(position);
		try {
			// No result is read here; records arrive later through onSync, so the dialog may first
			// show what queryResults already held. The dialog still opens when this request
			// throws.
			hostManager.queryAlarmRecords(0, 0, "", "", selectedNode.getAddress());
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}	
		DialogHelper.initDialog(this, R.layout.security_dialog,this);	
		// The dialog covers two thirds of each screen dimension, for example 852x532 on a 1280x800
		// screen, since each third is rounded down before adding.
		DialogHelper.getWindow().setLayout(screenWidth/3+screenWidth/3, screenHeight/3+screenHeight/3);
		DialogHelper.getWindow().setGravity(Gravity.CENTER);
		DialogHelper.showAlarmDialog(selectedNode, queryResults,itemClickListener); 	
		DialogHelper.show();
	}
	
	private void loadSecurityItems(){
		this.securityList.clear();
		this.securityList.addAll(this.hostManager.getNodes(HostManager.mapControlTypeCode(R.string.controll_node_security)));
	}
	
	@Override
	public final void onStateChanged(int action) {
		this.deviceAdapter.notifyDataSetChanged();		
	}
	
	@Override
 	public final void onSync() {
		this.queryResults.clear();
		this.queryResults.addAll(this.hostManager.getQueryResults());
		if (deviceAdapter!=null){ 
			DialogHelper.adapter.notifyDataSetChanged(); }	
	}
	

	
	@Override
	public final void onDisconnected() {
		loadSecurityItems();
		this.deviceAdapter.notifyDataSetChanged();
	}
		
	/**
	 * The field initializer runs at construction, so the listener exists before any tap reaches
	 * onItemClick.
	 */
	private View.OnClickListener itemClickListener = new DeviceStateToggleClickListener(this);
}
