/*
 * Lists the host's IR records in a grid that always starts with a placeholder entry, and offers
 * edit and delete actions for real records. onCreate runs the inherited layout setup, fills items
 * through loadItems and binds it to a DeviceSceneAdapter with separate click and long-click
 * listener objects. A context menu appears only for non-placeholder records; choosing edit starts
 * IRCSetEditActivity with selectedPosition, and delete asks for confirmation first. onRefresh
 * reloads items from hostManager and redraws the grid.
 */
package com.lansalin.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lansalin.R;
import com.lansalin.adapter.DeviceSceneAdapter;
import com.lansalin.entity.RoomSettings;

import java.util.ArrayList;
import java.util.List;

public class IRCEditActivity extends CommonOnclickActivty{
	List<RoomSettings> items = new ArrayList<RoomSettings>();
	GridView gridView;
	RoomSettings placeholderItem;
	protected DeviceSceneAdapter adapter;
	/**
	 * Starts at -1, meaning no record chosen, and is sent as the index extra when editing.
	 */
	protected int selectedPosition = -1;
	
	/** 列表长按监听事件 */
	AdapterView.OnItemLongClickListener longClickListener = new IRCEditItemLongClickListener(this);
	/** 列表单击监听事件 */
	AdapterView.OnItemClickListener clickListener = new IRCEditItemClickListener(this);
	
	/**
	 * Yields null for menu info that is not adapter menu info, for a null adapter item and for the
	 * placeholder, so a null result means no menu.
	 */
	private RoomSettings getSelectedItem(ContextMenu.ContextMenuInfo menuInfo) {
		AdapterView.AdapterContextMenuInfo info;
		RoomSettings editSet = null;
		try {
			info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		} catch (ClassCastException e) {
			return editSet;
		}
		editSet = (RoomSettings) adapter.getItem(info.position);
		if(editSet==null || info.position==0){
			return null;
		}
		
		return editSet;
	}
	
	/**
	 * The placeholder is always index 0, so entries from hostManager.ircRecords sit one
	 * position later in the grid.
	 */
	private void loadItems(){
		ircSettingRadio.setChecked(true);
		items.clear();
		placeholderItem = new RoomSettings();
		placeholderItem.setMode(0);
		placeholderItem.setDefaultIcon();
		placeholderItem.setLabel("");
		items.add(placeholderItem);
		items.addAll(hostManager.ircRecords);
	}

	/**
	 * The ids 3 and 4 match the items added in onCreateContextMenu; any other id falls through to
	 * the inherited handling.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		switch (item.getItemId()) {
		case 3:
			Intent intent2 = new Intent(this,IRCSetEditActivity.class);
			Bundle bundle2 = new Bundle();
			bundle2.putInt("index",selectedPosition);
			intent2.putExtras(bundle2);
			startActivity(intent2);
			overridePendingTransition(R.anim.zoom_enter,R.anim.zoom_exit);
			break;
		case 4:
			dialogBuilder.setTitle("温馨提示:");
			dialogBuilder.setMessage("确定删除吗？");
			dialogBuilder.setPositiveButton("确定", new IRCEditDeleteConfirmListener(this));
			dialogBuilder.setNegativeButton("取消", new IRCEditDialogDismissListener(this));
			AlertDialog alertDialog = dialogBuilder.create();    
			alertDialog.show();
			break;
		}
		return super.onContextItemSelected(item);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.setContentView(R.layout.irc_setedit);
		super.onCreate(savedInstanceState);
		
		setupLayout();
		layoutHostnameItems();
		

		loadItems();
		gridView = (GridView) findViewById(R.id.act_ircedit_gridview);
		// Cells are a twelfth of the screen wide and twice a seventh of its height; on 1280 by 800
		// that is 106 by 228 pixels.
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(screenWidth/12, screenHeight/7+screenHeight/7);
		
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		adapter = new DeviceSceneAdapter(this,items,params,screenWidth);
		gridView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		gridView.setOnItemClickListener(clickListener);
		gridView.setOnItemLongClickListener(longClickListener);
	}
	
	/**
	 * Menu entries are added only when getSelectedItem finds a real record, so a long press on the
	 * placeholder shows no menu entries.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		RoomSettings editSet = getSelectedItem(menuInfo);
		if(editSet != null){
			menu.setHeaderTitle("操作提示：");
			menu.setHeaderIcon(R.drawable.ic_launcher);
			menu.add(0, 3, 0, R.string.reset_irc);
			menu.add(0, 4, 0, R.string.del_irc);
		}
	}
	
	@Override
	protected void onRestart() {
		// Redraws from the current items list without reloading it from hostManager.
		adapter.notifyDataSetChanged();
		super.onRestart();
	}
	
	@Override
	public final void onRefresh(){
		loadItems();
		adapter.notifyDataSetChanged();
	}

}
