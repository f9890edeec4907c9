/*
 * Shows the scenes from hostManager.scenes in a grid and gives each scene a context menu.
 * loadScenes copies hostManager.scenes and hostManager.shortCuts into this screen's lists; onInit
 * reloads both and redraws, while onOpen refreshes only the shortcuts. getSceneFromMenuInfo maps a
 * long-pressed cell to its Scene and rejects position 0, and both menu callbacks depend on it, so
 * cell 0 never gets a menu. Each menu action either opens a dialog whose listener receives the
 * scene, or starts another scene screen with the scene id and name as extras.
 */
package com.lansalin.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.lansalin.R;
import com.lansalin.adapter.SceneAdapter;
import com.lansalin.entity.Scene;

import java.util.ArrayList;
import java.util.List;

public class SceneModeActivity extends CommonOnclickActivty {
	private Bundle sceneExtras;
	private GridView sceneGrid;
	List scenes;
	List shortcuts;
	private SceneAdapter sceneAdapter;
	Scene selectedScene;
	AdapterView.OnItemClickListener itemClickListener;

	public SceneModeActivity() {
		shortcuts = new ArrayList();
		scenes = new ArrayList();
		itemClickListener = new SceneModeItemClickListener(this);
	}

	/**
	 * Returns null when the menu info is not an AdapterContextMenuInfo, when the item is null or
	 * when the position is 0; callers treat null as "no scene".
	 */
	private Scene getSceneFromMenuInfo(ContextMenu.ContextMenuInfo contextmenu) {
		AdapterView.AdapterContextMenuInfo adaptercontextmenuinfo;
		try {
			adaptercontextmenuinfo = (AdapterView.AdapterContextMenuInfo) contextmenu;
		}
		catch (ClassCastException e) {
			Log.e("SceneModeActivity", "bad menuInfo", e);
			return null;
		}
		Scene scene = (Scene) sceneAdapter.getItem(adaptercontextmenuinfo.position);
		if (scene == null)
			return null;
		// Position 0 is excluded even when the adapter returns a scene for it.
		if (adaptercontextmenuinfo.position == 0)
			return null;
		return scene;
	}

	/**
	 * Copies both lists from hostManager into the lists this screen holds.
	 */
	private void loadScenes() {
		// Both lists are refilled in place, so the adapter built on scenes keeps a valid
		// reference.
		scenes.clear();
		scenes.addAll(hostManager.scenes);
		shortcuts.clear();
		shortcuts.addAll(hostManager.shortCuts);
	}

	@Override
	public final void onInit() {
		loadScenes();
		sceneAdapter.notifyDataSetChanged();
	}

	@Override
	public final void onOpen() {
		// Refreshes the shortcuts only, with no redraw, since the grid shows scenes.
		shortcuts.clear();
		shortcuts.addAll(hostManager.shortCuts);
	}

	/**
	 * Item ids match those added in onCreateContextMenu: 1 rename, 2 redefine, 3 scene switches,
	 * 4 delete, 5 shortcut, 6 timing.
	 */
	public boolean onContextItemSelected(MenuItem menuItem) {
		Scene scene = getSceneFromMenuInfo(menuItem.getMenuInfo());
		if (scene == null)
			return super.onContextItemSelected(menuItem);
		Log.d("SceneModeActivity", "selected scene is:" + scene.getSceneName());
		switch (menuItem.getItemId()) {
		case 1:
			AlertDialog.Builder alertRename = new AlertDialog.Builder(this);
			AlertDialog alertdialog = alertRename.create();
			alertRename.setTitle("编辑情景模式名称:");
			View view = getLayoutInflater().inflate(R.layout.act_addblow,
					null);
			((EditText) view.findViewById(R.id.act_addbtn)).setText(scene.getSceneName());
			alertRename.setView(view);
			alertRename.setPositiveButton("确定", new SceneModeEditListener(this,view,scene));
			alertRename.setNegativeButton("取消", new SceneModeDialogDismissListener(this,
					alertdialog));
			alertRename.create().show();
			return true;

		case 2:
			// The define screen gets the whole Scene under "data" as well as "sceneId" and
			// "sceneName", which SceneModeDefineActivity reads.
			Intent intent = new Intent(this, SceneModeDefineActivity.class);
			sceneExtras = new Bundle();
			sceneExtras.putSerializable("data", scene);
			sceneExtras.putInt("sceneId", scene.getSceneId());
			sceneExtras.putString("sceneName", scene.getSceneName());
			intent.putExtras(sceneExtras);
			Log.d("SceneModeActivity", (new StringBuilder("sceneId :")).append(
					scene.getSceneId()).append(":sceneName:").append(
					scene.getSceneName()).toString());
			startActivity(intent);
			// Finishing means this screen is gone when the define screen closes, so it has to be
			// started again to come back.
			finish();
			return true;

		case 3:
			// The switch screen gets only the id and name, without the serialized scene.
			Intent intent2 = new Intent(this, SceneSwitchDefineActivity.class);
			sceneExtras = new Bundle();
			sceneExtras.putInt("sceneId", scene.getSceneId());
			sceneExtras.putString("sceneName", scene.getSceneName());
			intent2.putExtras(sceneExtras);
			Log.d("SceneModeActivity", (new StringBuilder("sceneId :"))
					.append(scene.getSceneId()).append(":sceneName:").append(
							scene.getSceneName()).toString());
			startActivity(intent2);
			finish();
			return true;

		case 4:
			AlertDialog.Builder alertDelete = new AlertDialog.Builder(this);
			alertDelete.setTitle("温馨提示:");
			alertDelete.setPositiveButton("确定", new SceneModeDeleteListener(this,
					scene));
			alertDelete.setNegativeButton("取消",
					new SceneModeDismissListener(this));
			alertDelete.create().show();
			return true;

		case 5:
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle((new StringBuilder(String.valueOf("温馨提示"))).append(
					"：").toString());
			alertDialog.setPositiveButton("添加快捷方式",
					new ShortCutAddListener(this, scene));
			alertDialog.setNegativeButton("取消", new SceneModeCancelListener(this));
			alertDialog.setNeutralButton("删除快捷方式",
					new ShortCutDeleteDialogListener(this, scene));
			alertDialog.create().show();
			return true;

		case 6:
			// Started with no extras, so the timing screen is not told which scene was picked.
			startActivity(new Intent(this, SceneTimingActivity.class));
			return true;
		}
		return super.onContextItemSelected(menuItem);
	}

	protected void onCreate(Bundle bundle) {
		setContentView(R.layout.activity_scene_mode);
		super.onCreate(bundle);
		setupLayout();
		layoutHostnameItems();
		sceneModeRadio.setChecked(true);
		sceneGrid = (GridView) findViewById(R.id.act_scene_gridview);
		loadScenes();
		// Same cell size as the room grid: screenWidth / 12 wide, twice screenHeight / 7 tall.
		AbsListView.LayoutParams layoutp = new AbsListView.LayoutParams(
				screenWidth / 12, screenHeight / 7 + screenHeight / 7);
		sceneGrid.setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		sceneAdapter = new SceneAdapter(this, scenes,
				layoutp, screenWidth);
		sceneGrid.setAdapter(sceneAdapter);
		sceneAdapter.setItems(scenes);
		// Only a tap listener is set, so long presses go to the context menu registered next.
		sceneGrid.setOnItemClickListener(itemClickListener);
		registerForContextMenu(sceneGrid);
	}

	public void onCreateContextMenu(ContextMenu contextmenu, View view,
			ContextMenu.ContextMenuInfo contextmenuinfo) {
		// For an invalid menu info or cell 0 nothing is added, and Android does not show an empty
		// context menu.
		Scene scene = getSceneFromMenuInfo(contextmenuinfo);
		if (scene != null) {
			contextmenu.setHeaderTitle(scene.getSceneName());
			contextmenu.setHeaderIcon(R.drawable.ic_launcher);
			contextmenu.add(0, 1, 0, R.string.rename_scene);
			contextmenu.add(0, 2, 0, R.string.modify_scene);
			contextmenu.add(0, 3, 0, R.string.define_scene_switch);
			contextmenu.add(0, 4, 0, R.string.delete_scene);
			contextmenu.add(0, 5, 0, R.string.create_shortcut);
			contextmenu.add(0, 6, 0, R.string.scene_timing);
			super.onCreateContextMenu(contextmenu, view, contextmenuinfo);
		}
	}

}
