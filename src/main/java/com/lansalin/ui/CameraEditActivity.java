/*
 * Lists cameras in a grid after a placeholder cell and offers an edit or delete context menu for
 * real cameras. loadCameras rebuilds the list from hostManager.cameras, and onClose reloads it and
 * refreshes the adapter. Editing opens CameraSubEditActivity with selectedIndex in the extras.
 * Deleting asks for confirmation through CameraDeleteListener and CameraCancelListener.
 */
package com.lansalin.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lansalin.R;
import com.lansalin.adapter.SceneGridAdapter;
import com.lansalin.entity.CameraInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera grid whose first cell is a placeholder, so grid position p holds hostManager.cameras entry
 * p - 1.
 */
public class CameraEditActivity extends CommonOnclickActivty {

    GridView cameraGrid;
    /**
     * Sent to CameraSubEditActivity under "index"; it starts at -1.
     */
    protected int selectedIndex = -1;
    protected SceneGridAdapter gridAdapter;
    List<CameraInfo> cameras = new ArrayList<CameraInfo>();
    CameraInfo selectedCamera;
    AdapterView.OnItemLongClickListener longClickListener = new CameraLongClickListener(this);
    AdapterView.OnItemClickListener clickListener = new CameraItemClickListener(this);

    /**
     * Returns null when menuInfo is not an AdapterContextMenuInfo, when the adapter has no camera
     * there, or for position 0, the placeholder, so the menu is offered only for real cameras.
     */
    private CameraInfo getCameraFromMenu(ContextMenu.ContextMenuInfo menuInfo) {
        CameraInfo camera = null;
        AdapterView.AdapterContextMenuInfo cinfo;

        try
        {
            cinfo = (AdapterView.AdapterContextMenuInfo)menuInfo;
        }
        catch(ClassCastException e)
        {
            return camera;
        }
        
        camera = (CameraInfo)gridAdapter.getItem(cinfo.position);
        if(camera == null || cinfo.position == 0){
        	camera = null;
        }
        
        return camera;
    }

    /**
     * Rebuilds the list as placeholder plus hostManager.cameras: with 3 cameras it has 4 entries,
     * and grid position 2 is camera index 1. It also checks the inherited cameraSettingRadio.
     */
    private void loadCameras() {
    	cameraSettingRadio.setChecked(true);
        cameras.clear();
        CameraInfo device = new CameraInfo();
        device.setSceneId(0);
        device.setDefaultIcon();
        device.setNickname("");
        cameras.add(device);
        cameras.addAll(hostManager.cameras);
    }

    public final void setSelectedCamera(CameraInfo device) {
        selectedCamera = device;
    }

    @Override
    public final void onClose() {
        loadCameras();
        gridAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        switch(item.getItemId())
        {
        // Item ids 3 and 4 match those added in onCreateContextMenu.
        case 3:
            Intent inten = new Intent(this, CameraSubEditActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("index", selectedIndex);
            inten.putExtras(bundle);
            startActivity(inten);
            overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
            break;

        case 4:
            builder.setTitle("\u6E29\u99A8\u63D0\u793A:");
            builder.setMessage("\u786E\u5B9A\u5220\u9664\u5417\uFF1F");
            builder.setPositiveButton("\u786E\u5B9A", new CameraDeleteListener(this));
            builder.setNegativeButton("\u53D6\u6D88", new CameraCancelListener(this));
            builder.create().show();
            break;
        }
        // The super result is returned even when one of the cases handled the item.
        return super.onContextItemSelected(item);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_camera_edit);
        super.onCreate(savedInstanceState);
        
        setupLayout();
        layoutHostnameItems();

        loadCameras();

        cameraGrid = (GridView)findViewById(R.id.act_cameraedit_gridview);
        // Cells are screenWidth/12 wide and twice screenHeight/7 tall: 1280x800 gives 106x228.
        android.widget.AbsListView.LayoutParams params = 
        		new android.widget.AbsListView.LayoutParams(screenWidth / 12, screenHeight / 7 + screenHeight / 7);

        // A color of 0 is fully transparent, so no selection highlight is drawn.
        cameraGrid.setSelector(new ColorDrawable(0));
        gridAdapter = new SceneGridAdapter(this, cameras, params,screenWidth);
        cameraGrid.setAdapter(gridAdapter);
        gridAdapter.notifyDataSetChanged();
        cameraGrid.setOnItemClickListener(clickListener);
        cameraGrid.setOnItemLongClickListener(longClickListener);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
    	super.onCreateContextMenu(menu, v, menuInfo);
        CameraInfo device = getCameraFromMenu(menuInfo);
        if(device != null)
        {
        	menu.setHeaderTitle("\u64CD\u4F5C\u63D0\u793A\uFF1A");
        	menu.setHeaderIcon(R.drawable.ic_launcher);
        	menu.add(0, 3 , 0, R.string.reset_camra);
        	menu.add(0, 4 , 0, R.string.del_camra);
        }
    }
    
    @Override
    protected void onRestart() {
        super.onRestart();
        // Only redraws the current cameras list and does not reload it from hostManager.
        gridAdapter.notifyDataSetChanged();
    }
}
