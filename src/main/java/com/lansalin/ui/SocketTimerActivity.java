/*
 * Shows hostManager's socket nodes in a grid and opens timer screens from a long-press context
 * menu. onCreate takes hostManager.socketNodes as the grid list, requests timers, and registers
 * the grid for a context menu. onListUpdated replaces timerEvents, whose items are read as
 * DeviceConfig. A long press stores the position in selectedIndex before the menu appears. The
 * chosen menu item then uses that index to pick the socket, filter its events, and start
 * TimerEventSettintActivity2 or TimerEventSettintActivity.
 */
package com.lansalin.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.GridView;

import com.lansalin.R;
import com.lansalin.adapter.DeviceListAdapter;
import com.lansalin.entity.DeviceConfig;
import com.lansalin.entity.Socket;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class SocketTimerActivity extends CommonOnclickActivty implements OnItemLongClickListener {
	private GridView timerGrid;
	private DeviceListAdapter timerAdapter;
	private ArrayList socketList = null;
	
	/**
	 * Replaced wholesale by onListUpdated. Until that runs it stays empty, and the timer-settings
	 * item then passes an empty list.
	 */
	private ArrayList timerEvents = new ArrayList();
	
	private ArrayList selectedEvents = new ArrayList();
	
	/**
	 * Grid position of the last long-pressed socket; 0 until the first long press.
	 */
	int selectedIndex = 0; 
	private int selectedSocketIndex = 1;
	
	
	@Override
	public final void  onListUpdated(ArrayList list) {
		timerEvents.clear();
		timerEvents.addAll(list);
		System.out.println("快到碗里来11111》》》》》》》》》"+timerEvents.size());
	}
	
	@Override
	public final void  onDisconnected() {
		super.onDisconnected();
		// Hands the same socketList back to the adapter after the superclass's disconnect
		// handling.
		timerAdapter.setItems(socketList);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_scene_mode);
		super.onCreate(savedInstanceState);
		
		setupLayout();
		layoutHostnameItems();
		
		// socketList becomes hostManager.socketNodes itself. If that is null, socketList stays
		// null and the adapter gets null.
		if(hostManager.socketNodes != null){
			if (socketList != null) {
				socketList.clear();
			}
			socketList = hostManager.socketNodes;
		}
		sceneModeTimingRadio.setChecked(true);
		//获取定时
		try {
			// A failing request is only logged, and the grid is still built.
			hostManager.requestTimers();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	 	
		timerGrid = (GridView)this.findViewById(R.id.act_scene_gridview);
		
		// Cells are screenWidth/12 wide and 2 × (screenHeight/7) tall, both with integer division,
		// for example 106 by 228 on a 1280 by 800 screen.
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(screenWidth/12, screenHeight/7 + screenHeight/7);
		
		timerGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		
		timerAdapter = new DeviceListAdapter(this, socketList, params, screenWidth);
		timerGrid.setAdapter(timerAdapter);
		
		timerGrid.setOnItemLongClickListener(this);
		// A long press both reaches onItemLongClick and opens the context menu registered here.
		registerForContextMenu(timerGrid);
		
		
	}
	
	@Override 
	public void onCreateContextMenu(ContextMenu menu, View view,  
            ContextMenuInfo menuInfo) 
   {  	super.onCreateContextMenu(menu, view, menuInfo);  
       
		menu.setHeaderTitle("操作提示："); 
        menu.setHeaderIcon(R.drawable.ic_launcher);
		
		// These ids match the cases in onContextItemSelected: 0 opens timer settings and 2 opens
		// the timer event screen.
		menu.add(0, 0, 0, "定时设置");
		menu.add(0, 2, 0, "定时事件");
	}  
	
	@Override  
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,long id) {
		
		selectedIndex = position;
		
		// Returning false leaves the long press unconsumed, so the context menu still opens;
		// selectedIndex is already set when the menu is handled.
		return false;
	}  

	@Override  
	public boolean onContextItemSelected(MenuItem item) {  
		
		switch (item.getItemId()) {
		case 0:
			System.out.println("yidianji");
			// Cleared on each pick, so the list holds only the current socket's matches.
			selectedEvents.clear();
			for(int i=0; i <timerEvents.size(); i++){
				// Keeps events whose getTimeout value equals the selected socket's address. For
				// example, address 5 with events of timeout 5 and 7 passes only the first.
				if (((Socket)socketList.get(selectedIndex)).getAddress() == ((DeviceConfig)timerEvents.get(i)).getTimeout()) {
					selectedEvents.add(((DeviceConfig)timerEvents.get(i)));
					System.out.println("时间"+((DeviceConfig)timerEvents.get(i)).getPath());
					System.out.println("___>>>>");
				}
			}
			
			Intent intent = new Intent(this, TimerEventSettintActivity2.class);
			Bundle bundle = new Bundle();
			bundle.putInt("index", selectedIndex);
			if (selectedEvents != null) {
				// The selectedEvents list itself goes into the bundle as a Serializable ArrayList
				// under "timerEvent", next to the socket position under "index".
				bundle.putSerializable("timerEvent", selectedEvents);
			}
			System.out.println("快到碗里来12221》》》》》》》》》"+timerEvents.size());
			intent.putExtras(bundle);
			startActivity(intent);
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			break;
		case 1:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("温馨提示:");
			builder.setMessage("确定删除吗？");
			// Confirmation dialog; both button listeners are constructed with this activity.
			builder.setPositiveButton("确定", new SocketTimerDeleteConfirmListener(this));
			builder.setNegativeButton("取消", new SocketTimerCloseListener(this));
			builder.create().show();
			break;
		case 2:
			// The single timer event of the selected socket (TimerEventSettintActivity reads "index").
			Intent eventIntent = new Intent(this, TimerEventSettintActivity.class);
			eventIntent.putExtra("index", selectedIndex);
			startActivity(eventIntent);
			break;
		default:
			break;
		}
		// Handled ids still fall through to the superclass, and its result is what gets returned.
		return super.onContextItemSelected(item); 
	}  
    
	
}
