/*
 * Live camera monitor: a grid lists the cameras from hostManager plus one test camera, and picking
 * a cell plays that camera's stream in the VideoView and records its scene id in channel. The
 * camera list is built in onCreate before the adapter is made, and rebuilt in onClose followed by
 * an adapter refresh. onCreate also sizes many layout blocks as fractions of screenWidth and
 * screenHeight and wires direction, capture and recording buttons to listener objects holding this
 * activity. When the launching intent carries a matching extra, the first camera starts playing at
 * once.
 */
package com.lansalin.ui;

import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import java.util.ArrayList;
import java.util.List;

import com.lansalin.R;
import com.lansalin.adapter.KitchenRoomAdapter;
import com.lansalin.entity.CameraInfo;

public class RealTimeMonitorActivity extends CommonOnclickActivty implements android.widget.AdapterView.OnItemClickListener{
	private Button photoButton;
	/** 视频查看按钮 */
	private Button videoButton;
	/** 开始录像按钮 */
	private Button startVideoingButton;
	/** 停止录像按钮 */
	private Button stopVideoingButton;
	/** 云台控制键：上 */
	private Button upButton;
	/** 云台控制键：左 */
	private Button leftButton;
	/** 云台控制键：右 */
	private Button rightButton;
	/** 云台控制键：下 */
	private Button downButton;
	private VideoView videoView;
	private GridView cameraGrid;
	private KitchenRoomAdapter adapter;
	/**
	 * Scene id of the camera last handed to playUrl; stays 0 until one plays.
	 */
	int channel=0;
	
	/**
	 * Pauses whatever is playing, then points the view at the new URI and starts it, so switching
	 * cameras replaces the running stream.
	 */
	private void playUrl(String url) {
		videoView.pause();
		Uri uri = Uri.parse(url);
		videoView.setVideoURI(uri);
		videoView.requestFocus();
		videoView.start();
	}

	/**
	 * Shared by loadCameras, the adapter built in onCreate and both play paths; a grid position is
	 * an index into this list.
	 */
	private List cameras= new ArrayList();
	private void loadCameras(){
		// Rebuilds from hostManager.cameras and then appends one test entry, so the list always
		// has at least one element. The stream URL is kept in the icon URL field; the test
		// camera's URL is the "monitor_url" setting of the "endpoints" preferences.
		cameras.clear();
		cameras.addAll(hostManager.cameras);
		// test camera
		CameraInfo tmp=new CameraInfo();
		tmp.setSceneId(1);
		tmp.setNickname("test");
		tmp.setIconUrl(getSharedPreferences("endpoints", MODE_PRIVATE).getString("monitor_url", "rtsp://192.168.9.126:554/H264"));
		cameras.add(tmp);
	}
	
	/**
	 * Rebuilds the list in place and tells the adapter, so the grid shows the current
	 * hostManager.cameras; the adapter must already exist, which onCreate ensures.
	 */
	@Override
	public final void onClose() {
		loadCameras();
		adapter.notifyDataSetChanged();
	}

	
	@Override
	protected void onCreate(Bundle bundle) {
		setContentView(R.layout.real_time_monitoring);
		super.onCreate(bundle);
		// Runs before the adapter is created, so the grid's first draw already has every camera.
		loadCameras();
		videoView=(VideoView)findViewById(R.id.videoView_display); 

 		// Each camera cell is a quarter of the screen height tall, for example 200 px on an 800 px
 		// high screen, and fills the cell width.
 		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, screenHeight/4);
 		 
		cameraGrid= (GridView) findViewById(R.id.camera_gridview_left);//摄像头list
 		// A color of 0 is fully transparent, so the grid shows no selection highlight on press.
 		cameraGrid.setSelector(new ColorDrawable(0));
 		adapter = new KitchenRoomAdapter(this, cameras, layoutParams, screenWidth);
 		cameraGrid.setAdapter(adapter);
 		cameraGrid.setOnItemClickListener(this);
		
		
		LinearLayout ir1 = (LinearLayout) findViewById(R.id.irc_i1);
		LinearLayout.LayoutParams layoutParamsir1 = new LinearLayout.LayoutParams(screenWidth / 6, screenHeight/9);
		ir1.setLayoutParams(layoutParamsir1);
		
		LinearLayout tenitem1 = (LinearLayout) findViewById(R.id.tenitem1);
		LinearLayout.LayoutParams layoutParamsti1 = new LinearLayout.LayoutParams(screenWidth / 10, screenHeight/14);
		tenitem1.setLayoutParams(layoutParamsti1);
		LinearLayout tenitem2 = (LinearLayout) findViewById(R.id.tenitem2);
		LinearLayout.LayoutParams layoutParamsti2 = new LinearLayout.LayoutParams(screenWidth / 10, screenHeight/14);
		tenitem2.setLayoutParams(layoutParamsti2);
		
		LinearLayout ten3 = (LinearLayout) findViewById(R.id.linearLayout_center);
		// Each third is divided separately, so on an 800 px high screen this is 266 + 266 = 532
		// px, not 533.
		LinearLayout.LayoutParams layoutParamst3 = new LinearLayout.LayoutParams(screenWidth / 2, screenHeight/3+screenHeight/3);
		ten3.setLayoutParams(layoutParamst3);
		

		RelativeLayout ir2 = (RelativeLayout) findViewById(R.id.irc_item45);
		LinearLayout ir21 = (LinearLayout) findViewById(R.id.irc_item21);
		LinearLayout ir22 = (LinearLayout) findViewById(R.id.irc_item22);
		LinearLayout ir23 = (LinearLayout) findViewById(R.id.irc_item23);
		LinearLayout ir24 = (LinearLayout) findViewById(R.id.irc_item24);
		LinearLayout ir25 = (LinearLayout) findViewById(R.id.irc_item25);
		
		
		// On a 1280x800 screen this block is 213 + 160 = 373 px wide and 266 + 133 = 399 px high;
		// the four items that share the next params are 160x160 px and the fifth is 85x88 px.
		RelativeLayout.LayoutParams layoutParamsir0 = new RelativeLayout.LayoutParams(screenWidth / 6+screenWidth / 8, screenHeight/3+screenHeight/6);
		LinearLayout.LayoutParams layoutParamsi1 = new LinearLayout.LayoutParams(screenWidth / 8, screenHeight/5);
		LinearLayout.LayoutParams layoutParamsi5 = new LinearLayout.LayoutParams(screenWidth / 15, screenHeight/9);
		ir2.setLayoutParams(layoutParamsir0);
		ir21.setLayoutParams(layoutParamsi1);
		ir22.setLayoutParams(layoutParamsi1);
		ir23.setLayoutParams(layoutParamsi1);
		ir24.setLayoutParams(layoutParamsi1);
		ir25.setLayoutParams(layoutParamsi5);
		
		LinearLayout tenitem7 = (LinearLayout) findViewById(R.id.tenitem7);
		LinearLayout.LayoutParams layoutParamsti7 = new LinearLayout.LayoutParams(screenWidth / 10, screenHeight/10);
		tenitem7.setLayoutParams(layoutParamsti7);
		LinearLayout tenitem8 = (LinearLayout) findViewById(R.id.tenitem8);
		LinearLayout.LayoutParams layoutParamsti8 = new LinearLayout.LayoutParams(screenWidth / 10, screenHeight/10);
		tenitem8.setLayoutParams(layoutParamsti8);
		
		Button backToHome = (Button) findViewById(R.id.btn01);
		backToHome.setOnClickListener(new MonitorHomeNavigateListener(this));
		
		Button bottom_clearbtn = (Button) findViewById(R.id.realtime_key_control_yes);//确定button
		// Text sizes are raw pixels tied to screen width: on a 1280 px wide screen this is 1280 /
		// 50 = 25 px, and the photo and video buttons below get 1280 / 45 = 28 px.
		bottom_clearbtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 50);
		//右侧功能
		photoButton = (Button) findViewById(R.id.realtime_photo_view);//图片查看button
		photoButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 45);
		photoButton.setOnClickListener(new MonitorPhotoViewClickListener(this));
		
		videoButton = (Button) findViewById(R.id.realtime_video_view);//视频查看button
		videoButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 45);
		videoButton.setOnClickListener(new MonitorVideoViewClickListener(this));

		upButton = (Button) findViewById(R.id.realtime_key_control_up);//上
		upButton.setOnClickListener(new MonitorUpClickListener(this));

		leftButton = (Button) findViewById(R.id.realtime_key_control_left);//左
		leftButton.setOnClickListener(new MonitorLeftClickListener(this));

		rightButton = (Button) findViewById(R.id.realtime_key_control_right);//右
		rightButton.setOnClickListener(new MonitorRightClickListener(this));

		downButton = (Button) findViewById(R.id.realtime_key_control_down);//下
		downButton.setOnClickListener(new MonitorDownClickListener(this));

		startVideoingButton = (Button) findViewById(R.id.realtime_start_videoing);//录像
		startVideoingButton
				.setOnClickListener(new MonitorStartVideoingClickListener(this));

		stopVideoingButton = (Button) findViewById(R.id.realtime_stop_videoing);
		stopVideoingButton
				.setOnClickListener(new MonitorStopVideoingClickListener(this));
		
				
		Bundle bundle1 = getIntent().getExtras();
		// getInt returns 0 when the key is absent, so autoplay happens only when the extra is
		// exactly 4215. Since loadCameras always appends the test camera the size check passes,
		// and entry 0 is the first hostManager camera, or the test camera when hostManager has
		// none.
		int ID = bundle1.getInt("TYPE_SMOG_DETECTION");
		if (ID == 4215 && cameras.size() != 0 ) {
			
			String url = ((CameraInfo) cameras.get(0)).getIconUrl();
 			channel=((CameraInfo) cameras.get(0)).getSceneId();
			playUrl(url);
		}

	}
	
	 /**
	  * The grid position indexes cameras directly, the same list handed to the adapter; the
	  * camera's icon URL field holds its stream address and its scene id becomes channel.
	  */
	 public void onItemClick(AdapterView arg0, View arg1, int arg2, long arg3) {
		 System.out.println("diji>>>>>>>>");
         CameraInfo camera = (CameraInfo) cameras.get(arg2);
         String url = camera.getIconUrl();
         channel=camera.getSceneId();
         playUrl(url);
        System.out.println(">>>>>>>>diji");
         
}
}
