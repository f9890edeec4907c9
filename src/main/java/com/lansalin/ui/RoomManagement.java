/*
 * Builds a single-row grid of five fixed Area entries named in place, sized from the display
 * density. The adapter is created on the still empty rooms list, the entries are added afterwards,
 * and setItems passes the filled list to it. Each column is 100 dp wide, the grid is sized for
 * every column plus a gap, and the column count equals the entry count so nothing wraps to a
 * second row. Clicks and long presses only log the position.
 */
package com.lansalin.ui;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import com.lansalin.R;
import com.lansalin.adapter.DeviceListAdapter;
import com.lansalin.entity.Area;

/**
 * 房间管理页面
 */
public class RoomManagement extends CommonOnclickActivty implements
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	private GridView gridView;
	private DeviceListAdapter adapter;
	private List rooms = new ArrayList();// 房间列表

	/**
	 * 界面创建
	 * 
	 * @see com.lansalin.ui.CommonOnclickActivty#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_blow_layout);

		gridView = (GridView) findViewById(R.id.act_roommange_gridview);

		/** 初始化适配器并添加到界面 */
		// The grid's cells need layout params: the adapter sets the ones it is given on every cell.
		adapter = new DeviceListAdapter(this, rooms, new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT), screenWidth);
		gridView.setAdapter(adapter);
		/* 添加单击事件 */
		gridView.setOnItemClickListener(this);

		Area area1 = new Area();
		area1.setName("返回主界面");

		Area area2 = new Area();
		area2.setName("我的卧室");

		Area area3 = new Area();
		area3.setName("我的卧室");

		Area area4 = new Area();
		area4.setName("我的书房");

		Area area5 = new Area();
		area5.setName("添加");

		rooms.add(area1);
		rooms.add(area2);
		rooms.add(area3);
		rooms.add(area4);
		rooms.add(area5);

		adapter.setItems(rooms);
		int length = rooms.size();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		float density = dm.density;
		// Example: five entries at density 2.0 give 5 * 110 * 2 = 1100 px for the grid and 200 px
		// per column; the 10 here is scaled by density, while setHorizontalSpacing below takes 10
		// raw pixels.
		int gridviewWidth = (int) (length * (100 + 10) * density);
		int itemWidth = (int) (100 * density);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth,
				LinearLayout.LayoutParams.FILL_PARENT);
		gridView.setLayoutParams(params); // 设置GridView布局参数,横向布局的关键
		gridView.setColumnWidth(itemWidth); // 设置列表项宽
		gridView.setHorizontalSpacing(10); // 设置列表项水平间距
		gridView.setStretchMode(GridView.NO_STRETCH);
		// One column per entry keeps every entry in one row, which only fits because the grid
		// width above grows with the count.
		gridView.setNumColumns(length); // 设置列数量=列表集合数

	}

	/**
	 * 项的单击事件
	 * 
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView,
	 *      android.view.View, int, long)
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		rooms.get(position);

		Log.e("position---->",position+"");

		
	}

	/**
	 * 项的长按事件
	 * 
	 * @see android.widget.AdapterView.OnItemLongClickListener#onItemLongClick(android.widget.AdapterView,
	 *      android.view.View, int, long)
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		Log.e("position----->",position+"");
		// Returning false leaves the long press unconsumed.
		return false;
	}

}
