/*
 * Shows the scenes held by hostManager in a grid and makes sure scene timing data has been
 * requested. onCreate builds the adapter over the scenes field and attaches click and long-click
 * listeners built with this activity. onInit and onResume both call reloadScenes and then notify
 * the adapter. onCreate also fills the inherited sceneList with four preset mode entries and one
 * add entry; that list is separate from the one the grid shows.
 */
package com.lansalin.ui;

import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lansalin.R;
import com.lansalin.adapter.SceneAdapter;
import com.lansalin.entity.Scene;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of timing scenes backed by the scenes list, which is refilled in place on init and on resume.
 */
public class SceneTimingActivity extends CommonOnclickActivty {
	
	/**
	 * Empty while the adapter is built; it only gets rows once reloadScenes runs, which onResume
	 * does right after onCreate in the activity lifecycle.
	 */
	List<Scene> scenes =new ArrayList();
	private List pendingList = new ArrayList();
	private List selectedList = new ArrayList();
	
	private Scene currentScene = new Scene();
	
	Scene sceneToUnschedule = new Scene();
	Scene sceneToSchedule = new Scene();
	
	private GridView sceneGrid;
	private SceneAdapter sceneAdapter;
	
	private int selectedIndex = 0; 
	
	/**
	 * Timing data is requested only while hostManager reports it is not loaded. Once loaded, later
	 * calls just copy hostManager.scenes.
	 */
	private void reloadScenes(){
		scenes.clear();
		// addAll copies the references, so later changes to hostManager.scenes show up only after
		// the next reload.
		scenes.addAll(hostManager.scenes);
		if(!hostManager.hasScheduleList()){
			try {
				// A failing request is logged and dropped, and the copied scenes are kept either
				// way.
				hostManager.requestSceneSchedules();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
	}
	
	AdapterView.OnItemLongClickListener longClickListener = new SceneTimingLongClickListener(this);

	@Override
	public final void  onInit() {		
		reloadScenes();
		sceneAdapter.notifyDataSetChanged();
	}
	
	AdapterView.OnItemClickListener itemClickListener = new SceneTimingItemClickListener(this);

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_scenemode_setting);
		super.onCreate(savedInstanceState);
		
		sceneGrid = (GridView)this.findViewById(R.id.act_settingtime_);
		layoutHostnameItems();
		bindDeviceButtons();
		
		// Cells are screenWidth/8 by screenHeight/6 with integer division, for example 160 by 133
		// pixels on a 1280 by 800 screen.
		sceneAdapter = new SceneAdapter(this,
				scenes, 
				new AbsListView.LayoutParams(screenWidth/8, screenHeight/6), 
				screenWidth);
		sceneGrid.setAdapter(sceneAdapter);
		sceneAdapter.setItems(scenes);
		
		// Cleared before the five entries are added, so afterwards it holds exactly those entries
		// in this order.
		sceneList.clear();
		
		// sceneType holds a drawable resource id here: the four mode entries share one button
		// image, and the last entry, with an empty name, uses the add image.
		Scene sleep = new Scene();
		sleep.setSceneName("睡眠\n模式");
		sleep.setSceneType(R.drawable.activity_scene_mode_btn);
		
		Scene wake = new Scene();
		wake.setSceneName("起床\n模式");
		wake.setSceneType(R.drawable.activity_scene_mode_btn);
		
		Scene back_home = new Scene();
		back_home.setSceneName("回家\n模式");
		back_home.setSceneType(R.drawable.activity_scene_mode_btn);
		
		Scene leave_home = new Scene();
		leave_home.setSceneName("离家\n模式");
		leave_home.setSceneType(R.drawable.activity_scene_mode_btn);
		
		Scene add = new Scene();
		add.setSceneName("");
		add.setSceneType(R.drawable.room_manager_add);
		
		
		sceneList.add(sleep);
		sceneList.add(wake);
		sceneList.add(back_home);
		sceneList.add(leave_home);
		sceneList.add(add);
		sceneGrid.setOnItemClickListener(itemClickListener);
		sceneGrid.setOnItemLongClickListener(longClickListener);
		
	}
	

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume so the grid source reflects current hostManager.
		reloadScenes();
		sceneAdapter.notifyDataSetChanged();
	}
}
