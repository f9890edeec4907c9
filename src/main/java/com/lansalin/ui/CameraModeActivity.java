/*
 * Shows scenes in a grid after an "add" placeholder and drives a five-item context menu for real
 * scenes. Renaming, deleting and shortcut actions open dialogs whose listener objects get the
 * activity and the chosen Scene. The two define actions start SceneModeDefineActivity or
 * SceneSwitchDefineActivity and finish this one. onInit reloads both scenes and shortcuts into the
 * local copies, while onOpen refreshes only the shortcuts.
 */
package com.lansalin.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.lansalin.R;
import com.lansalin.adapter.SceneAdapter;
import com.lansalin.entity.Scene;
import com.lansalin.entity.ShortCut;

import java.util.ArrayList;
import java.util.List;

/**
 * Scene grid whose first cell is an "add" placeholder, followed by hostManager.scenes. shortcuts
 * is kept as a separate copy of hostManager.shortCuts.
 */
public class CameraModeActivity extends CommonOnclickActivty{

	private GridView sceneGrid;
	SceneAdapter sceneAdapter;
	/**
	 * Separate copy of hostManager.shortCuts, refreshed by loadScenes and onOpen.
	 */
	List<ShortCut> shortcuts = new ArrayList();
	List<Scene> sceneList2 = new ArrayList();
	private Bundle sceneBundle;
	View inflatedView;
	Scene selectedScene;
	/**
	 * Returns null for a wrong menuInfo type (logged), for a position with no item, or for
	 * position 0, the placeholder.
	 */
	private Scene getSceneFromMenu(ContextMenu.ContextMenuInfo menuInfo) {
		 AdapterView.AdapterContextMenuInfo cinfo;
	        try {
	            cinfo = (AdapterView.AdapterContextMenuInfo) menuInfo;
	        } catch (ClassCastException e) {
	            Log.e("CameraModeActivity", "bad menuInfo", e);
	            return null;
	        }
	        Scene device =  (Scene)sceneAdapter.getItem(cinfo.position);        
	        if(device == null || cinfo.position==0){
	        	device=null;
	        }
	        return device;
	}

	// Inflates the IP input layout and keeps it in inflatedView
	static View inflateIpEditView(CameraModeActivity activity) {
		// With a null parent, the root's layout_ attributes from the XML are not applied.
		activity.inflatedView = LayoutInflater.from(activity).inflate(R.layout.act_login_ipedittext, null);
		return activity.inflatedView;
	}
	
	/**
	 * The placeholder uses sceneId 1 and a drawable resource id as its sceneType. Real scenes are
	 * told apart from it only by grid position 0, not by its fields.
	 */
	private void loadScenes(){
		sceneList2.clear();
		Scene  scene = new Scene();
		scene.setSceneId(1);
		scene.setSceneType(R.drawable.activity_scene_mode_add);
		scene.setSceneName("");
		sceneList2.add(scene);
		sceneList2.addAll(hostManager.scenes);
		
		shortcuts.clear();
		shortcuts.addAll(hostManager.shortCuts);
	}

	@Override
	public final void onInit() {
		loadScenes();
		sceneAdapter.notifyDataSetChanged();
	}
	
	AdapterView.OnItemClickListener itemClickListener= new SceneItemClickListener(this);
	@Override
	public final void onOpen() {
		shortcuts.clear();
		shortcuts.addAll(hostManager.shortCuts);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// The placeholder or a bad menuInfo yields null, and the item is left to the base class.
		Scene device = getSceneFromMenu(item.getMenuInfo());
        if(device == null){
        	return super.onContextItemSelected(item);
        }
        else{
        	Log.d("CameraModeActivity", (new StringBuilder()).append("selected scene is:").append(device.getSceneName()).toString());
        }
		
		boolean bl= false;
		switch (item.getItemId()) {
			
		case 1:
			AlertDialog.Builder nameDialog = new AlertDialog.Builder(CameraModeActivity.this);
			AlertDialog YesOrNo = nameDialog.create();
			nameDialog.setTitle("编辑情景模式名称:");           	
			LayoutInflater rename = getLayoutInflater();
			View view = rename.inflate(R.layout.act_addblow, null);
			EditText editText=(EditText)view.findViewById(R.id.act_addbtn);
			editText.setText(device.getSceneName());
			nameDialog.setView(view);
			
			// The listener receives the dialog view and the scene being renamed.
			nameDialog.setPositiveButton("确定", new SceneNameConfirmListener(
					CameraModeActivity.this, view, device));
			
			nameDialog.setNegativeButton("取消", new AlertDismissListener(
					CameraModeActivity.this, YesOrNo));
			nameDialog.create().show();
			
			bl= true;
			break;
		case 2:
			Intent secondIntent = new Intent(CameraModeActivity.this,SceneModeDefineActivity.class);
			sceneBundle = new Bundle();
			// putSerializable requires Scene to be Serializable; the id and name are also sent as
			// separate extras.
			sceneBundle.putSerializable("data", device);
			sceneBundle.putInt("sceneId", device.getSceneId());
			sceneBundle.putString("sceneName", device.getSceneName());
			secondIntent.putExtras(sceneBundle);
			Log.d("CameraModeActivity", (new StringBuilder()).append("sceneId :").append(device.getSceneId()).append(":sceneName:").append(device.getSceneName()).toString());
			startActivity(secondIntent);
			// finish() closes this screen after starting the next, so back does not return to it.
			finish();
			bl= true;
			break;
			
		case 3:
			Intent SecondIntent = new Intent(CameraModeActivity.this,SceneSwitchDefineActivity.class);
			sceneBundle = new Bundle();
			// Unlike case 2, only the id and name are sent, not the whole scene.
			sceneBundle.putInt("sceneId", device.getSceneId());
			sceneBundle.putString("sceneName", device.getSceneName());
			SecondIntent.putExtras(sceneBundle);
			Log.d("CameraModeActivity", (new StringBuilder()).append("sceneId :").append(device.getSceneId()).append(":sceneName:").append(device.getSceneName()).toString());
			startActivity(SecondIntent);
			finish();
			
			bl= true;
			break;
		case 4://删除 
		
			AlertDialog.Builder sure_delete = new AlertDialog.Builder(CameraModeActivity.this); 
			sure_delete.setTitle("温馨提示:"); 
			// The confirmation has a title but no message; the removal itself is left to
			// SceneDeleteListener.
			sure_delete.setPositiveButton("确定", new SceneDeleteListener(CameraModeActivity.this,device));
			sure_delete.setNegativeButton("取消", new CameraModeCancelListener(CameraModeActivity.this));
			sure_delete.create().show();
			bl= true;
			break;
		case 5:
			
			AlertDialog.Builder dialog2 = new AlertDialog.Builder(CameraModeActivity.this);
            dialog2.setTitle("温馨提示：");  
            dialog2.setPositiveButton("添加快捷方式",new ShortCutSetListener(CameraModeActivity.this,device)) ;  
            dialog2.setNegativeButton("取消", new ShortCutDialogCancelListener(CameraModeActivity.this)) ;  
            // Three buttons (add, cancel and the neutral delete), each with its own listener.
            dialog2.setNeutralButton("删除快捷方式",new ShortCutDeleteAskListener(CameraModeActivity.this,device));
            dialog2.create().show(); 
			bl=true;
			break;
		default:   
            bl=super.onContextItemSelected(item); 
		}
		
		// True for the five handled ids; otherwise the base class result.
		return bl;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_scene_mode);
		super.onCreate(savedInstanceState);
		
		layoutHostnameItems();
		bindDeviceButtons();
		
		sceneGrid = (GridView)findViewById(R.id.act_scene_gridview);
		loadScenes();
		// Cells are screenWidth/8 by screenHeight/6: 1280x800 gives 160x133.
		int itemWidth = screenWidth / 8;//gridview 列和行
		int itemHeight =  screenHeight / 6;
		android.widget.AbsListView.LayoutParams params = new android.widget.AbsListView.LayoutParams(itemWidth, itemHeight);	
		sceneAdapter = new SceneAdapter(this, sceneList2, params,screenWidth);
		sceneGrid.setAdapter(sceneAdapter);
		// The same list is given to both the constructor and setItems.
		sceneAdapter.setItems(sceneList2);
		sceneGrid.setOnItemClickListener(itemClickListener);
		// Without this registration, long presses on the grid would not open the context menu
		// built below.
		registerForContextMenu(sceneGrid);

		
	}
	
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
    	super.onCreateContextMenu(menu, v, menuInfo);
        Scene device = getSceneFromMenu(menuInfo);
        if(device != null)  {        	
        	// The header shows the chosen scene's name; the placeholder gets no items.
        	menu.setHeaderTitle(device.getSceneName());
        	menu.setHeaderIcon(R.drawable.ic_launcher);
        	// These ids (1, 2, 3, 4, 5) must match the cases in onContextItemSelected.
        	menu.add(0, 1 , 0, R.string.rename_scene);//设置菜单项
        	menu.add(0, 2 , 0, R.string.modify_scene);
        	menu.add(0, 3 , 0, R.string.define_scene_switch);
        	menu.add(0, 4 , 0, R.string.delete_scene);
        	menu.add(0, 5 , 0, R.string.create_shortcut);
        }
    }

}
