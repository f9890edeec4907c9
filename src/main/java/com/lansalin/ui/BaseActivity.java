package com.lansalin.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lansalin.R;
import com.lansalin.dialog.DialogHelper;
import com.lansalin.dialog.DialogSize;
import com.lansalin.dialog.PreferenceHelper;
import com.lansalin.entity.Node;
import com.lansalin.socket.SocketBaseActivity;
import com.lansalin.utils.AlarmSoundPlayer;

import java.util.Timer;
import java.util.regex.Pattern;

/**
 * This is the shared base for the app's screens. It looks up the common menu views, shows the
 * doorbell, alarm and new-node dialogs, applies the stored brightness, and offers input checks.
 */
public class BaseActivity extends SocketBaseActivity {

	/**
	 * These statics are shared by every activity. The screen size is rewritten on each onCreate.
	 */
	protected static float brightness;
	protected static int screenWidth;
	protected static int screenHeight;
	public static ProgressDialog   progressDialog;
	protected static Timer  		timer = new Timer();
	protected static String commandFrameE = "fefefefe6800000000072200aaaa";
	protected static String commandFrameF = "fefefefe6800000000072100aaaa";
	protected static String commandFrameG = "fefefefe6800000000072300aaaa";
	//接收到的内容以此帧结尾时显示门铃动画并弹框
	protected static  String doorbellFrame = "072500cccc";
	//最近一次门铃的通道，对讲界面开门时使用
	protected static int doorbellChannel;
	protected Spinner 		spinnerFirst;
	protected Spinner 		spinnerSecond;
	protected String  pendingText;
	public int				 pendingFlag;
	public int				 pendingCount;
	
	protected ImageView       alarmRecordButton;
	protected ImageView       securitySettingsButton;
	protected ImageView       weatherRightButton;
	protected CheckBox        weatherToggle;
	protected Button          homeButton;
	protected Button          downHomeButton;
	protected Button          downMyRoomButton;
	protected ImageView       talkbackMyroom;
	protected ImageView       talkbackSecurity;
	protected ImageView       talkbackEnergy;
	protected ImageView       talkbackImage;
	protected ImageView       talkbackVideo;
	protected ImageView       talkbackTv;
	protected ImageView       talkbackContextualModel;
	protected ImageView       talkbackSyssetting;
	protected ImageView       talkbackAppreciation;
	
	public SharedPreferences  preferences;
	public SharedPreferences.Editor preferencesEditor;
	
	protected Button          downSecurityButton;
	protected Button          downEnergyButton;
	protected Button          downTalkbackButton;
	protected Button          downVideoButton;
	protected Button          downTvButton;
	protected Button          downModelButton;
	protected Button          downSyssettingButton;
	protected Button          downAppreciationButton;
	protected Button 		  imageTvButton;
	protected Button 		  conditionStbButton;
	protected Button 		  conditionButton;
	protected Button          lightControlAllButton;
	protected Button          lightControlButton;
	protected Button          lightControlDoorlockButton;
	protected Button          lightControlCurtainButton;
	protected Button          lightControlSecurityButton;
	protected Button          sceneControlButton;
	protected RadioButton     basicSettingRadio;
	protected RadioButton     roomSettingRadio;
	protected RadioButton     deviceSettingRadio;
	protected RadioButton	  sceneModeRadio;//情景设置
	protected RadioButton	  sceneModeTimingRadio;//定时设置
	protected RadioButton	  cameraSettingRadio;//摄像头设置
	protected RadioButton	  ircSettingRadio;//红外设置
	protected ImageView       talkbackGoHome;
	
	Object lock = new Object(); 
	protected int    retryCount = 0;
	protected Intent 							   pendingIntent;
	protected Spinner 						spinnerThird; 
	
	 AlertDialog.Builder builder;
	 AnimationDrawable animationDrawable;
	 
	 AlarmSoundPlayer audioPlayer;
	 int code;
	 int id;
	 private String deviceText;
	protected static void setBrightness(float f){
		brightness = f;
	}
	
	private void setScreenMode(DialogSize size){
		DialogHelper.initAlertDialog(this);
		Window window = DialogHelper.getWindow();
		window.setGravity(Gravity.CENTER);
		if(size == DialogSize.Default){
			window.setAttributes(DialogHelper.getThirdSizeParams());
		}else if(size == DialogSize.FullScreen){
			window.setAttributes(DialogHelper.getFullWidthParams());
		}else if(size == DialogSize.QuarterScreen){
			window.setAttributes(DialogHelper.getQuarterWidthParams());
		}
	}

	/**
	 * This matches 11 digits: 13 or 18 followed by any digit, or 15 followed by any digit except
	 * 4, then 8 more digits.
	 */
	public String phoneNumberPattern = "^((13[0-9])|(15[^4\\D])|(18[0-9]))\\d{8}$";
	/**
	 * The name uses only letters, digits, underscore and CJK ideographs, needs at least one
	 * character, and must not start or end with an underscore.
	 */
	public String nameCharsPattern   = "^(?!_)(?!.*?_$)[a-zA-Z0-9_\u4e00-\u9fa5]+$";
	/**
	 * The whole input must be one or more characters, none of them a space, comma, semicolon or
	 * apostrophe.
	 */
	public String    plainTextPattern  = "[^ ,;']{1,}";
	public String    ipAddressPattern  = "^(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|[1-9])\\.(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\.(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)\\.(1\\d{2}|2[0-4]\\d|25[0-5]|[1-9]\\d|\\d)$";
	public        String           upgradeUrl = "http://cloud.smarthome.example/services/upgrade/";
	public        String           pendingUrl = null;
	
	public Handler handler = new VersionCheckHandler(this);
	
	private Toast toast = null;

	/**
	 * Input that holds only whitespace counts as empty.
	 */
	protected static boolean isNotEmpty(EditText editText){
		return !editText.getText().toString().trim().equals("");
	}

	/**
	 * The result is true if either limit holds. With UTF-8, 40 CJK characters give 120 bytes and
	 * 40 chars, which is false. 50 ASCII characters give 50 bytes, which is true.
	 */
	public static boolean isShortText(String text){
		byte[] bytes = text.getBytes();
		char[] c = text.toCharArray();
		return bytes.length < 60 || c.length<30 ;
	}

	/**
	 * Only the exact empty string counts. A null or whitespace-only string returns false.
	 */
	protected static boolean isEmpty(String str){
		return "".equals(str);
	}
    
	public static int getScreenWidth() {
		return screenWidth;
	}

	public static int getScreenHeight() {
		return screenHeight;
	}
	
	protected boolean enabled = true;
	
	@Override
    public final void onMessage(int channel, String addr) {
		super.onMessage(channel, addr);
		// The substring runs from the first occurrence to the end of the text. So the dialog opens
		// only when that first occurrence is also the last ten characters, e.g. "...ab072500cccc".
		int x = addr.indexOf("072500cccc");
		String value = null;
		if (x != -1)
			value = addr.substring(x);
		System.out.print("收到的valuse是："+value+" 字符是："+doorbellFrame);
		if (value!=null&&value.equals(doorbellFrame)){
			doorbellChannel = channel;
			// Any sound already playing is stopped before the doorbell sound starts. audioPlayer
			// is set in onCreate, so messages must not arrive before it runs.
			audioPlayer.stop();
			AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.dialog);
			builder.setTitle("有客来访:");
			builder.setIcon(android.R.drawable.ic_dialog_info);
			LayoutInflater inflater = LayoutInflater.from(this);
			View addBlowContainerView = inflater.inflate(R.layout.doorbellview,null);
		    builder.setView(addBlowContainerView);
		    ImageView imageView = (ImageView) addBlowContainerView.findViewById(R.id.alarm_img);
		    animationDrawable = (AnimationDrawable) imageView.getDrawable();
		    animationDrawable.start();
		    audioPlayer.play("doorbell");
		    // The dialog cannot be dismissed; the user must choose open or hang up. Both choices
		    // receive the channel.
		    builder.setCancelable(false);
			builder.setPositiveButton("开门", new SecurityDialogListener(this,channel));
			builder.setNegativeButton("挂断", new ChannelCloseDialogListener(this,channel));
			builder.show();
		}
	}

	@Override
    public final void onNodeAdded(Node node) {
		id = node.getAddress();
		code = node.getState();
		deviceText = node.getLabel();
		audioPlayer.stop();
		AlertDialog.Builder  builder = new AlertDialog.Builder(this,R.style.dialog);
		builder.setTitle("警告：");
		builder.setIcon(android.R.drawable.ic_dialog_info);
		LayoutInflater inflater = LayoutInflater.from(this);
		View addBlowContainerView = inflater.inflate(R.layout.dialogview,null);
		builder.setView(addBlowContainerView);
		builder.setCancelable(false);
		ImageView imageView = (ImageView) addBlowContainerView.findViewById(R.id.alarm_img);
		TextView text = (TextView) addBlowContainerView.findViewById(R.id.alarm_title_text);
		// The size is in pixels (unit 0) and uses integer division: a width of 1280 gives 36 px.
		text.setTextSize(0, screenWidth/35);
		text.setText(deviceText);
		animationDrawable = (AnimationDrawable) imageView.getDrawable();
		animationDrawable.start();
		String str = "确定";
		audioPlayer.play("alarm");
		// The positive button label depends on the node state code. Codes other than these three
		// keep "确定".
		if (4218 == code) {
			str = "排气";
		} else if (4222 == code || 4214 == code) {
			str = "查看";
		}
		builder.setPositiveButton(str, new DialogConfirmNavListener(this));
		builder.setNegativeButton("取消", new DialogSendListener(this));
		builder.show();
	}
	
	@Override
    public final void onError(String responseText) {
		// A null response leaves the stored value unchanged.
		if(responseText != null)
			PreferenceHelper.putString(this, "sp_security", "security", responseText);
	}
	
	protected final void saveSharedValue(String key,String value,String fileName){
		PreferenceHelper.putString(this, fileName, key, value);
	}
	
	protected final String readSharedValue(String key,String fileName){
		return PreferenceHelper.getString(this, fileName, key);
	}
	
	private int lastNodeId;
	@Override
	public final void onStatus(int channel, String addr) {
		System.out.println("ss:"+lastNodeId);
		System.out.println("id:"+channel);
		// The last announced id is read from "idflag", default 0, so a channel of 0 never triggers
		// on first use. The new id is committed before the config screen opens, so the same
		// channel repeated opens it only once.
		lastNodeId = preferences.getInt("idflag", 0);
		if (lastNodeId != channel) {
			showToast("发现新节点");
			preferencesEditor.putInt("idflag", channel);
			preferencesEditor.commit();
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putInt("id", channel);
			bundle.putString("commandData", addr);
			intent.putExtras(bundle);
			intent.setClass(this, Config433Activity.class);
			startActivity(intent);	
		}
	}
	
	@Override
	public final void onNodeRemoved(Node node){
		// Removal shows the same alert as an added node.
		onNodeAdded(node);
	}
	
    @Override
    protected final void showToast(String msg){
    	// One Toast is reused, so a new message replaces the visible text instead of queueing
    	// behind it.
    	if (toast == null) {
            toast = Toast.makeText(this, msg,Toast.LENGTH_SHORT);
        } 
    	toast.setText(msg);
		toast.show();
	}
    
    @Override
    public final void onUnlocked(){
    	// These values stay until the next onCreate of this class, which resets "securitylock" to
    	// "false".
    	PreferenceHelper.putString(this, "sp_security", "security", "111");
		PreferenceHelper.putString(this, "securitylock", "boolean", "true");
		System.out.println("开锁命令返回成功----->>>>>>111");
    }

	public final boolean isPlainText(String input){
		// The pattern is compiled on every call, and matches() requires the whole input to match.
		return Pattern.compile(plainTextPattern).matcher(input).matches();
	}

	public final boolean isIpAddress(String address){
		return Pattern.compile(ipAddressPattern).matcher(address).matches();
	}

	public final boolean isPhoneNumber(String input){
		return Pattern.compile(phoneNumberPattern).matcher(input).matches();
	}

	private int            connectCount = 0;
	private int            reconnectCount = 0;
	
	//重新连接取消退出系统
	View.OnClickListener reconnectListener = new ExitDialogConfirmListener(this);
	protected BroadcastReceiver receiver = new ExitBroadcastReceiver(this);
	
	protected final void sendExitBroadcast(){
		Log.d("BaseActivity", "True disconnection...");
		Intent  intent  = new Intent("com.lansalin.service.ACTION_APP_EXITING");       
		sendBroadcast(intent);     
	}

	@Override
    public final void onFinish(){
		setScreenMode(DialogSize.Default);
		DialogHelper.showMessageDialog("  提示:", "网络中断,退出系统后重连？", reconnectListener);
		DialogHelper.show();
	}

	protected    Button 			firstButton;

	View.OnClickListener exitListener = new ExitDialogOnClickListener(this);
	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 audioPlayer = AlarmSoundPlayer.getInstance(this);
		 screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		 screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		System.out.println("线程个数:"+Thread.activeCount()+"基类：" +screenWidth+">>>"+screenHeight);
		PreferenceHelper.putString(this, "securitylock", "boolean", "false");
		applyBrightness();
		// The static dialog is replaced on every onCreate, so it belongs to the most recently
		// created activity.
		progressDialog = new ProgressDialog(this);
		progressDialog.setTitle("操作提示");
		progressDialog.setMessage("正在读取数据,请稍候...");
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(true);
		// Subclasses set their content view before super.onCreate so these lookups see their
		// layout. An id absent from that layout leaves its field null.
		firstButton = (Button)findViewById(R.id.btn01);
		alarmRecordButton=(ImageView) findViewById(R.id.alarm_record_btn);
		securitySettingsButton=(ImageView) findViewById(R.id.security_settings_btn);
		basicSettingRadio=(RadioButton) findViewById(R.id.basic_setting_btn);
		roomSettingRadio=(RadioButton) findViewById(R.id.room_setting__btn);
		deviceSettingRadio=(RadioButton) findViewById(R.id.device_setting_btn);
		sceneModeRadio=(RadioButton) findViewById(R.id.activity_scenemode);
		sceneModeTimingRadio=(RadioButton) findViewById(R.id.activity_scenemode_timing);
		cameraSettingRadio=(RadioButton) findViewById(R.id.activity_camera_setting);
		ircSettingRadio=(RadioButton) findViewById(R.id.activity_irc_setting);
		// down main menu
		lightControlAllButton=(Button) findViewById(R.id.activity_lightcontorl_all);
		lightControlButton=(Button) findViewById(R.id.activity_lightcontorl);
		sceneControlButton=(Button) findViewById(R.id.activity_scene_control);
		lightControlDoorlockButton = (Button)findViewById(R.id.activity_lightcontorl_doorlock);
		lightControlCurtainButton = (Button)findViewById(R.id.activity_lightcontorl_curtain);
		lightControlSecurityButton = (Button)findViewById(R.id.activity_lightcontorl_security);
		
		weatherToggle = (CheckBox)findViewById(R.id.weather_on_off);
		weatherRightButton = (ImageView)findViewById(R.id.weather_right_btn);
		
		//talkback
		talkbackGoHome	= (ImageView)findViewById(R.id.talkback_go_home);
		talkbackMyroom 			= (ImageView)findViewById(R.id.talkback_myroom);
		talkbackSecurity 		= (ImageView)findViewById(R.id.talkback_security);
		talkbackEnergy  		= (ImageView)findViewById(R.id.talkback_energy);
		talkbackImage 			= (ImageView)findViewById(R.id.talkback);
		talkbackVideo 			= (ImageView)findViewById(R.id.taklback_video);
		talkbackTv 				= (ImageView)findViewById(R.id.talkback_tv);
		talkbackContextualModel = (ImageView)findViewById(R.id.talkback_contextual_model);
		talkbackSyssetting 		= (ImageView)findViewById(R.id.talkback_syssetting);
		talkbackAppreciation    = (ImageView)findViewById(R.id.talkback_appreciation);
		downHomeButton			= (Button)findViewById(R.id.activity_down_home);
		downMyRoomButton		= (Button)findViewById(R.id.activity_down_myroom);
		downSecurityButton      = (Button)findViewById(R.id.activity_down_security);
		downEnergyButton        = (Button)findViewById(R.id.activity_down_energy);
		downTalkbackButton      = (Button)findViewById(R.id.activity_down_talkback);
		downVideoButton      	= (Button)findViewById(R.id.activity_down_video);
		downTvButton			= (Button)findViewById(R.id.activity_down_tv);
		downModelButton			= (Button)findViewById(R.id.activity_activity_down_model);
		downSyssettingButton	= (Button)findViewById(R.id.activity_down_syssetting);
		downAppreciationButton  = (Button)findViewById(R.id.activity_down_appreciation);
		imageTvButton   		= (Button)findViewById(R.id.activity_imagetv);
		conditionStbButton		= (Button)findViewById(R.id.activity_condition_stb);
		conditionButton 		= (Button)findViewById(R.id.activity_condition);
		preferences = getSharedPreferences("myint", 0);
		preferencesEditor = preferences.edit();
		registerReceiver(receiver, new IntentFilter("com.lansalin.service.ACTION_APP_EXITING"));
	 }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}

	 @Override
	public boolean onKeyDown(int arg0, KeyEvent arg1) {
		if(arg0 == KeyEvent.KEYCODE_BACK){
			// Classes are compared exactly, so subclasses of these screens finish directly without
			// asking. The back key is consumed on both paths.
			if(this.getClass() == HomeActivity.class || this.getClass() == LoginActivity.class 
				|| this.getClass() == WhenNotSetPhone.class || this.getClass() == LoginActivityAuto.class){
				setScreenMode(DialogSize.Default);
				DialogHelper.showMessageDialog(" 温馨提示:", "确定退出程序吗？", exitListener);
				DialogHelper.show();
			}else
			finishWithAnimation();
			return true;
		}

		return super.onKeyDown(arg0, arg1);
	}
	 @Override
	protected void onResume() {
		// Brightness is reapplied on return, so a change made on another screen takes effect here.
		super.onResume();
		applyBrightness();
	}
	
	protected final void finishWithAnimation(){
		super.finish();
		// The transition must be set right after finish() to apply to this exit.
		overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}
	
	protected final float loadBrightness(){
		float finally_brightness;
		SharedPreferences pre = getSharedPreferences("SaveBright", Context.MODE_PRIVATE); 
		//从本地取出亮度信息
		if (pre == null){
			finally_brightness = 0.0f;
		}else{
			finally_brightness = pre.getFloat("brightness", (float) 0.0);
		}
		brightness = finally_brightness;
		// The stored value is rounded up to the next 0.2 step: 0 becomes 0.1 and then 0.2, and
		// 0.35 becomes 0.4. Values above 1.0 or below 0 pass unchanged. The static field is
		// updated as a side effect.
		if(finally_brightness == 0)
			brightness = 0.1f;
		if((brightness) > 0 && (brightness)<= 0.2){
			brightness = (float) 0.2;
		}else if((brightness) > 0.2 && (brightness)<= 0.4){
			brightness = (float) 0.4;
		}else if((brightness) > 0.4 && (brightness)<= 0.6){
			brightness = (float) 0.6;
		}else if((brightness) > 0.6 && (brightness)<= 0.8){
			brightness = (float) 0.8;
		}else if((brightness) > 0.8 && (brightness)<= 1.0){
			brightness = (float) 1.0;
		}
		return brightness;
	}
	
	protected final void applyBrightness() {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.screenBrightness = loadBrightness();
		getWindow().setAttributes(lp); 
	}
}
