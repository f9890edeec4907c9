package com.lansalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.adapter.SceneAdapter;
import com.lansalin.dialog.AppExitHelper;
import com.lansalin.entity.Scene;
import com.lansalin.entity.ShortCut;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: each button opens another screen, and the go-home and leave-home buttons run scenes
 * chosen by their position in the list.
 */
public class HomeActivity extends CommonOnclickActivty implements View.OnClickListener, AdapterView.OnItemClickListener{
	
	private Button myRoomButton;
	private Button ircControlButton;
	private Button realTimeMonitorButton;
	private Button talkBackButton;
	private Button securityButton;
	private Button allLightButton;
	
	private  Button goHomeButton;
	private  Button leaveHomeButton;
	private  Button settingButton;

	private Intent intent2;
	private List<ShortCut> shortcuts = new ArrayList<ShortCut>(); 
	private List<Scene> scenes = new ArrayList<Scene>();
	private SceneAdapter shortcutAdapter;
	
	/**
	 * Rebuilds both lists from DeviceController on every call; clearing first keeps repeat calls
	 * from onCreate and onOpen from adding duplicates.
	 */
	private void loadShortcuts(){
		shortcuts.clear();
		ShortCut shortCut = new ShortCut();
		shortCut.setIconRes(R.drawable.video_monitoring);
		shortCut.setSceneName("");
		ShortCut shortCut2 = new ShortCut();
		shortCut2.setIconRes(R.drawable.settings_system);
		shortCut2.setSceneName("");
		
		// The two fixed shortcuts always come first, so entries from DeviceController.shortcutList
		// start at index 2.
		shortcuts.add(shortCut);
		shortcuts.add(shortCut2);
		shortcuts.addAll(hostManager.shortCuts);
		// Scene order follows DeviceController.sceneList: go-home runs index 0 and leave-home runs
		// index 1.
		scenes.clear();
		scenes.addAll(hostManager.scenes);
		if (shortcutAdapter != null) {
			shortcutAdapter.setItems(shortcuts);
		}
	}

	/**
	 * The two fixed shortcuts open the video and the settings; every other one runs the scene in its
	 * slot.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 0) {
			onClick(realTimeMonitorButton);
		} else if (position == 1) {
			onClick(settingButton);
		} else {
			hostManager.runScene(shortcuts.get(position).getSlot());
		}
	}
	
	
	@Override
	public final void onOpen(){
		Log.d("HomeActivity", "onShortcutsChanged");
		loadShortcuts();
	}

	@Override
	public void onClick(View v) {
		// The base class handles every click first; ids this switch doesn't list do nothing more.
		super.onClick(v);
		
		switch (v.getId()) {
		case R.id.activity_home_btxt1:
			
			intent2 = new Intent(this,AllLightActivity.class);
			startActivity(intent2);
			overridePendingTransition(R.anim.close_enter,R.anim.close_exit);
			break;
		case R.id.activity_home_btxt2:
			intent2 = new Intent(this,IrcControlActivity.class);
			startActivity(intent2);
			overridePendingTransition(R.anim.close_enter,R.anim.close_exit);
			break;
		case R.id.activity_home_security_system:
			intent2 = new Intent(this,CallPoliceActivity.class);
			startActivity(intent2);
			overridePendingTransition(R.anim.close_enter,R.anim.close_exit);
			break;

		// Opens the same screen as activity_home_btxt1, only with the right-side transition.
		case R.id.activity_home_myroom:
			intent2 = new Intent(this,AllLightActivity.class);
			startActivity(intent2);
			overridePendingTransition(R.anim.close_enter_right,R.anim.close_exit_right);
			break;
			
		case R.id.activity_ho:
			intent2 = new Intent(this,TalkBackActivity.class);
			startActivity(intent2);
			overridePendingTransition(R.anim.close_enter_right,R.anim.close_exit_right);
			break;
		case R.id.activity_home_:
			intent2 = new Intent(this,RealTimeMonitorActivity.class);
			Bundle b = new Bundle();
			// RealTimeMonitorActivity gets this int extra under this exact key, so the key and
			// value must stay as they are.
			b.putInt("TYPE_SMOG_DETECTION", 0);
			intent2.putExtras(b);
			startActivity(intent2);
			overridePendingTransition(R.anim.close_enter_right,R.anim.close_exit_right);
			break;
			
		case R.id.activity_home_gohome:
			// With no scenes the button does nothing, and get(0) is never reached on an empty
			// list.
			if(scenes.size()==0){
				break;
			}
			
			Scene scene0 = (Scene) scenes.get(0);
			System.out.println("-------->>>>>>"+scene0.getSceneId());
			hostManager.runScene(scene0.getSceneId());
			
			break;
		case R.id.activity_home_setting:
			startActivity(new Intent(this,BasicSettingActivity.class));
			overridePendingTransition(R.anim.open_enter_up,R.anim.open_exit_up);
			break;
		case R.id.activity_home_leavehome:
			// Needs at least two scenes; with only one, leave-home does nothing.
			if(scenes.size()> 1 ){
				Scene scene1= (Scene) scenes.get(1);
				System.out.println("-------->>>>>>"+scene1.getSceneId());
				hostManager.runScene(scene1.getSceneId());
			}
			break;
		
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The layout is set before super.onCreate, so the base class runs with it in place.
		// screenWidth and screenHeight are read only after super.onCreate returns.
		super.setContentView(R.layout.activity_home);
		super.onCreate(savedInstanceState);
		
		// clear runs before register, so each new home screen starts a fresh registration.
		AppExitHelper.clear();
		AppExitHelper.register(this);
		
		loadShortcuts();

		myRoomButton = (Button) this.findViewById(R.id.activity_home_myroom);
		ircControlButton = (Button) this.findViewById(R.id.activity_home_btxt2);
		realTimeMonitorButton = (Button) this
				.findViewById(R.id.activity_home_);
		talkBackButton = (Button) this.findViewById(R.id.activity_ho);
		securityButton = (Button) this
				.findViewById(R.id.activity_home_security_system);
		allLightButton = (Button) this.findViewById(R.id.activity_home_btxt1);
		
		// Sizes come from the screen size with integer division, e.g. 1280x800 gives h=133, iw=128
		// and tsize=28 px.
		int h = screenHeight/6;
		int iw = screenWidth/10;
		int tsize = screenWidth/45;
		RelativeLayout relateLayout = (RelativeLayout)findViewById(R.id.activity_home_b);
		LinearLayout hostname_auto1  = (LinearLayout)findViewById(R.id.hostname_auto1);
		LinearLayout hostname_auto2  = (LinearLayout) findViewById(R.id.hostname_auto2);
		LinearLayout hostname_auto3 = (LinearLayout)findViewById(R.id.hostname_auto3);
		LinearLayout hostname_auto4  = (LinearLayout) findViewById(R.id.hostname_auto4);
		LinearLayout hostname_auto5 = (LinearLayout)findViewById(R.id.hostname_auto5);
		LinearLayout hostname_auto7 = (LinearLayout)findViewById(R.id.hostname_auto7);
		LinearLayout hostname_auto8 = (LinearLayout)findViewById(R.id.hostname_auto8);
		LinearLayout hostname_auto9 = (LinearLayout)findViewById(R.id.hostname_auto9);
		LinearLayout hostname_auto10 = (LinearLayout)findViewById(R.id.hostname_auto10);
		
		TextView activity_home_txt1 = (TextView)findViewById(R.id.activity_home_txt1);
		TextView activity_home_txt2 = (TextView)findViewById(R.id.activity_home_txt2);
		TextView activity_home_txt3 = (TextView)findViewById(R.id.activity_home_txt3);
		TextView activity_home_txt4 = (TextView)findViewById(R.id.activity_home_txt4);
		TextView activity_home_txt5 = (TextView)findViewById(R.id.activity_home_txt5);
		TextView activity_home_txt6 = (TextView)findViewById(R.id.activity_home_txt6);
		TextView activity_home_txt7 = (TextView)findViewById(R.id.activity_home_txt7);
		TextView activity_home_txt8 = (TextView)findViewById(R.id.activity_home_txt8);
		TextView activity_home_txt9 = (TextView)findViewById(R.id.activity_home_txt9);

		
		// Width is w/3 + w/8 and height is h/2 + h/4, e.g. 1280x800 gives 426+160=586 by
		// 400+200=600.
		relateLayout.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth/3+screenWidth/8,screenHeight/2+screenHeight/4));
		
		hostname_auto1.setLayoutParams(new LinearLayout.LayoutParams(iw, h));
		hostname_auto2.setLayoutParams(new LinearLayout.LayoutParams(iw, h));
		hostname_auto3.setLayoutParams(new LinearLayout.LayoutParams(iw, h));
		hostname_auto4.setLayoutParams(new LinearLayout.LayoutParams(iw, h));
		hostname_auto5.setLayoutParams(new LinearLayout.LayoutParams(iw, h));
		hostname_auto7.setLayoutParams(new LinearLayout.LayoutParams(iw, h));
		
		// At 1280x800 these three come out at 75x72 px.
		hostname_auto8.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/17, screenHeight/11));
		hostname_auto9.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/17, screenHeight/11));
		hostname_auto10.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/17, screenHeight/11));
	
		// Pixel units, so text scales with screen width and ignores density and the user's font
		// scale.
		activity_home_txt1.setTextSize(TypedValue.COMPLEX_UNIT_PX,tsize);
		activity_home_txt2.setTextSize(TypedValue.COMPLEX_UNIT_PX,tsize);
		activity_home_txt3.setTextSize(TypedValue.COMPLEX_UNIT_PX,tsize);
		activity_home_txt4.setTextSize(TypedValue.COMPLEX_UNIT_PX,tsize);
		activity_home_txt5.setTextSize(TypedValue.COMPLEX_UNIT_PX,tsize);
		activity_home_txt6.setTextSize(TypedValue.COMPLEX_UNIT_PX,tsize);
		activity_home_txt7.setTextSize(TypedValue.COMPLEX_UNIT_PX,tsize);
		activity_home_txt8.setTextSize(TypedValue.COMPLEX_UNIT_PX,tsize);
		activity_home_txt9.setTextSize(TypedValue.COMPLEX_UNIT_PX,tsize);

		
		
		myRoomButton.setOnClickListener(this);
		ircControlButton.setOnClickListener(this);
		realTimeMonitorButton.setOnClickListener(this);
		talkBackButton.setOnClickListener(this);
		securityButton.setOnClickListener(this);
		allLightButton.setOnClickListener(this);
		
		goHomeButton = (Button) findViewById(R.id.activity_home_gohome);
		settingButton = (Button) findViewById(R.id.activity_home_setting);
		leaveHomeButton = (Button) findViewById(R.id.activity_home_leavehome);

		
		goHomeButton.setOnClickListener(this);
		settingButton.setOnClickListener(this);
		leaveHomeButton.setOnClickListener(this);

		GridView shortcutGrid = (GridView) findViewById(R.id.activity_home_shortcut);
		shortcutAdapter = new SceneAdapter(this, shortcuts, new AbsListView.LayoutParams(iw, h), screenWidth);
		shortcutGrid.setAdapter(shortcutAdapter);
		shortcutGrid.setOnItemClickListener(this);
		
		int iii = deviceList.size();
		// 获取屏幕分辨率
		DisplayMetrics metric = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels; // 屏幕宽度（像素）
		int height = metric.heightPixels; // 屏幕高度（像素）
		int density = metric.densityDpi; // 屏幕密度（DPI）
		int districeWidth = iii * density + 2000;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				districeWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Shortcuts are not reloaded here; only onCreate and onOpen refresh them.
		Log.d("HomeActivity","onResume shortcuts have :"+shortcuts.size());
	}
	
}
