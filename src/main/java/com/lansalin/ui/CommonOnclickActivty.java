package com.lansalin.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.adapter.ShortcutAdapter;
import com.lansalin.dialog.PreferenceHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 多个Activity中，底部Button被点击后的跳转事件 和 天气查看对话框 底部 天气图标查看 和 安防设备报警图标查看，以及
 * 按钮的事件绑定
 */
public class CommonOnclickActivty extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Shared by every onClick case and holds only the last intent built.
	 */
	Intent intent;

	/* 实例化存储数据 */
	public com.lansalin.entity.DeviceListStore configStore;// 获取快捷配置存储

	/* 获取用户的设备列表 */
	public List deviceList = new ArrayList();

	/* 获取用户的场景列表 */
	public List sceneList = new ArrayList();

	/**
	 * 控制天气详情显示布局显示与隐藏
	 */
	public LinearLayout weatherDetailLayout;

	/**
	 * 底部快捷方式配置
	 */
	public final void bindQuickButtons() {

		// sceneModeRadio and sceneModeTimingRadio must be assigned. Only homeButton may be null in
		// a layout.
		sceneModeRadio.setOnClickListener(this);

		sceneModeTimingRadio.setOnClickListener(this);

		if (homeButton != null)
		{
			homeButton.setOnClickListener(this);
		}
	};

	/**
	 * 按屏幕尺寸调整布局
	 */
	public void setupLayout() {
		// 布局固定横向缩放:6分之1的屏幕宽，9分之一的屏幕高
		LinearLayout layout = (LinearLayout) findViewById(R.id.irc_i1);
		// Fixed share of the screen, width/6 by height/9. For example, 1280x800 gives 213x88 px.
		layout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 6,
				screenHeight / 9));

		// Subclasses may call this and then set their own listener on firstButton, which replaces
		// this one.
		firstButton.setOnClickListener(new HomeNavigateClickListener(this));

	}// 布局缩放结束

	@Override
	public void onClick(View view) {
		// An id without a case falls through, and the click does nothing.
		switch (view.getId()) {

		case R.id.activity_lightcontorl:
			// 快捷进入远程设备界面
			intent = new Intent(this, LightControlActivity.class);
			// controll_type carries a string resource id, not the text itself.
			intent.putExtra("controll_type", R.string.controll_node_light);
			startActivity(intent);// 此处需要将本界面关闭
			// overridePendingTransition takes effect only when called right after startActivity or
			// finish.
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			// Finishing keeps quick-entry screens from piling up in the back stack.
			this.finish();
			break;
		case R.id.activity_condition_stb:
			// 快捷进入远程配置盒
			intent = new Intent(this, StbInterfaceActivity.class);
			startActivity(intent);// 此处需要将本界面关闭
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			this.finish();
			break;
		// The shared talkback and bottom bars open the screen their ids name.
		case R.id.talkback_go_home:
		case R.id.activity_down_home:
			openAndFinish(new Intent(this, HomeActivity.class));
			break;
		case R.id.talkback_myroom:
		case R.id.activity_down_myroom:
			openAndFinish(new Intent(this, AllLightActivity.class));
			break;
		case R.id.talkback_security:
		case R.id.activity_down_security:
			openAndFinish(new Intent(this, DeviceInfoActivity.class));
			break;
		case R.id.talkback:
		case R.id.activity_down_talkback:
			openAndFinish(new Intent(this, TalkBackActivity.class));
			break;
		case R.id.taklback_video:
		case R.id.activity_down_video:
			// As Home's video tile: the monitor reads TYPE_SMOG_DETECTION, 0 for plain viewing.
			openAndFinish(new Intent(this, RealTimeMonitorActivity.class).putExtra("TYPE_SMOG_DETECTION", 0));
			break;
		case R.id.talkback_tv:
		case R.id.activity_down_tv:
			openAndFinish(new Intent(this, TvActivity.class));
			break;
		case R.id.talkback_contextual_model:
		case R.id.activity_activity_down_model:
			openAndFinish(new Intent(this, CameraModeActivity.class));
			break;
		case R.id.talkback_syssetting:
		case R.id.activity_down_syssetting:
			openAndFinish(new Intent(this, BasicSettingActivity.class));
			break;
		case R.id.activity_condition:
			openAndFinish(new Intent(this, ConditionActivity.class));
			break;
		case R.id.activity_lightcontorl_all:
			// 快捷进入「全部控制」
			intent = new Intent(this, NodeControllActivity.class);
			intent.putExtra("controll_type", R.string.controll_node_all);
			startActivity(intent);// 此处需要将本界面关闭
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			this.finish();
			break;
		case R.id.activity_scene_control:
			// 情景
			intent = new Intent(this, SceneControlActivity.class);
			intent.putExtra("controll_type", R.string.controll_node_scene);
			startActivity(intent);// 此处需要将本界面关闭
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			this.finish();
			break;
		case R.id.activity_lightcontorl_doorlock:
			// 门锁
			intent = new Intent(this, DoorLockActivity.class);
			intent.putExtra("controll_type", R.string.controll_node_doorlock);
			startActivity(intent);// 此处需要将本界面关闭
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			this.finish();
			break;
		case R.id.activity_lightcontorl_curtain:
			// 窗帘
			intent = new Intent(this, CurtainActivity.class);
			intent.putExtra("controll_type", R.string.controll_node_curtain);
			startActivity(intent);// 此处需要将本界面关闭
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			this.finish();
			break;
		case R.id.activity_lightcontorl_security:
			// 安防
			intent = new Intent(this, SecurityEquiementActivity.class);
			intent.putExtra("controll_type", R.string.controll_node_security);
			startActivity(intent);// 此处需要将本界面关闭
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			this.finish();
			break;

		case R.id.alarm_record_btn: // 报警记录点击事件
			startActivity(new Intent(this, CallPoliceActivity.class));
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			this.finish();
			break;

		case R.id.basic_setting_btn: // 基础设置点击事件
			intent = new Intent(this, BasicSettingActivity.class);
			// With CLEAR_TOP, if the target is already in the task, the activities above it are
			// cleared rather than another layer being added. setFlags replaces any flags set
			// earlier on this intent.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			this.overridePendingTransition(R.anim.close_enter_right,
					R.anim.close_exit_right);
			finish();// 关闭此Activity
			break;

		case R.id.device_setting_btn: // 设备设置点击事件
			intent = new Intent(this, DeviceManagerActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			this.overridePendingTransition(R.anim.close_enter_right,
					R.anim.close_exit_right);
			finish();// 关闭此Activity
			break;
		case R.id.room_setting__btn:
			// 房间设置
			intent = new Intent(this, RoomManagerActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			this.overridePendingTransition(R.anim.close_enter_right,
					R.anim.close_exit_right);
			finish();// 关闭此Activity
			break;
		case R.id.activity_scenemode:
			// 情景模式
			intent = new Intent(this, SceneModeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			this.overridePendingTransition(R.anim.close_enter_right,
					R.anim.close_exit_right);
			finish();// 关闭此Activity
			break;
		case R.id.activity_scenemode_timing:
			// 定时设置
			intent = new Intent(this, com.lansalin.ui.SocketTimerActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			this.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			finish();// 关闭此Activity
			break;
		case R.id.activity_camera_setting:
			// 摄像头设置
			intent = new Intent(this, CameraEditActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			this.overridePendingTransition(R.anim.close_enter_right,
					R.anim.close_exit_right);
			finish();// 关闭此Activity
			break;
		case R.id.activity_irc_setting:
			// 红外转发设置
			intent = new Intent(this, IRCEditActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			this.overridePendingTransition(R.anim.close_enter_right,
					R.anim.close_exit_right);
			finish();// 关闭此Activity
			break;
		case R.id.security_settings_btn:
			// 进入安防修改前先重新请求设备信息
			// Device info (the security password, FD 07) is requested again before the security
			// dialog opens.
			hostManager.requestSecurityPassword();
			// 弹出对话框实现密码验证
			Dialog securitysettings = new Dialog(this,
					R.style.CustomDialogStyle);
			LayoutInflater inflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(
					R.layout.activity_security_dialog, null);
			securitysettings.setContentView(layout);
			// The dialog takes a third of screen width and height, for example 426x266 px on
			// 1280x800.
			securitysettings.getWindow().setLayout(screenWidth / 3,
					screenHeight / 3);

			// A touch outside the dialog does not close it.
			securitysettings.setCanceledOnTouchOutside(false);
			/*
			 * 获得密码设置布局中的标题ID 将对话框的布局设置在中间
			 */
			View v3 = securitysettings.findViewById(R.id.title_blue_security);
			TextView tv3 = (TextView) securitysettings
					.findViewById(R.id.dialog_textview2);
			// Focus goes to the title text, so the password field does not start focused.
			tv3.setFocusable(true);
			tv3.setFocusableInTouchMode(true);
			tv3.requestFocus();
			tv3.requestFocusFromTouch();
			// 验证密码之前
			PreferenceHelper.getString(CommonOnclickActivty.this,
					"securitylock", "boolean");
			// The stored security value is read into pendingText each time the dialog opens, so a
			// value saved since the last opening is picked up.
			pendingText = PreferenceHelper.getString(
					CommonOnclickActivty.this, "sp_security", "security");
			securitysettings.getWindow().setGravity(Gravity.CENTER);
			EditText dialog_edittext = (EditText) securitysettings
					.findViewById(R.id.dialog_edittext);
			// Masks the typed password.
			dialog_edittext
					.setTransformationMethod(PasswordTransformationMethod
							.getInstance());
			dialog_edittext.setTextSize(0,screenWidth / 45);
			final Button btn_confirm = (Button) securitysettings
					.findViewById(R.id.btn_alert_dialog_confirm);
			Button btn_cancel = (Button) securitysettings
					.findViewById(R.id.btn_alert_dialog_cancel);
			btn_confirm.setTextSize(0, screenWidth / 55);
			btn_cancel.setTextSize(0, screenWidth / 55);
			// 密码确定
			btn_confirm.setOnClickListener(new PasswordConfirmClickListener(this,dialog_edittext,securitysettings));
			btn_cancel.setOnClickListener(new DialogDismissClickListener(this, securitysettings));
			securitysettings.show();
			break;
		}
	}

	private void openAndFinish(Intent next) {
		intent = next;
		startActivity(intent);
		overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// findViewById returns null when the subclass layout has no show_weather_detail view. The
		// lookup only works if setContentView ran before super.onCreate.
		weatherDetailLayout = (LinearLayout) findViewById(R.id.show_weather_detail);
	}

	/**
	 * 底部房间快捷方式配置
	 */
	public final void bindRoomButtons() {

		// Every button bound here must already be assigned, or a NullPointerException is thrown.
		downHomeButton.setOnClickListener(this);

		downMyRoomButton.setOnClickListener(this);

		downSecurityButton.setOnClickListener(this);

		downEnergyButton.setOnClickListener(this);

		downTalkbackButton.setOnClickListener(this);

		downVideoButton.setOnClickListener(this);

		downTvButton.setOnClickListener(this);

		downModelButton.setOnClickListener(this);

		downSyssettingButton.setOnClickListener(this);

		downAppreciationButton.setOnClickListener(this);

	}// 房间快捷方式配置结束

	/**
	 * 安防报警
	 */
	public final void bindPairButtons() {

		// Both alarm buttons must already be assigned.
		alarmRecordButton.setOnClickListener(this);
		securitySettingsButton.setOnClickListener(this);

	}// 安防报警结束

	/**
	 * 与语音相关的
	 */
	public final void bindDeviceButtons() {

		// Every talkback view must already be assigned, or a NullPointerException is thrown.
		talkbackGoHome.setOnClickListener(this);
		talkbackMyroom.setOnClickListener(this);
		talkbackSecurity.setOnClickListener(this);
		talkbackEnergy.setOnClickListener(this);
		talkbackImage.setOnClickListener(this);
		talkbackVideo.setOnClickListener(this);
		talkbackTv.setOnClickListener(this);
		talkbackContextualModel.setOnClickListener(this);
		talkbackSyssetting.setOnClickListener(this);
		talkbackAppreciation.setOnClickListener(this);
	}

	/**
	 * 底部监听
	 */
	public final void bindLightButtons() {

		// Each button here must be non-null in the current layout.
		lightControlAllButton.setOnClickListener(this);
		lightControlButton.setOnClickListener(this);
		lightControlDoorlockButton.setOnClickListener(this);
		lightControlCurtainButton.setOnClickListener(this);
		lightControlSecurityButton.setOnClickListener(this);
		sceneControlButton.setOnClickListener(this);
	}// 底部监听结束

	/**
	 * 底部监听
	 */
	public final void bindSecondaryButtons() {

		conditionStbButton.setOnClickListener(this);
		conditionButton.setOnClickListener(this);

	}

	/**
	 * 底部配置盒点击方式
	 */
	public final void layoutHostnameItems() {
		// 布局固定横向缩放：5分之1的屏幕宽，11分之一的屏幕高
		int itemWidth = screenWidth / 5;
		// For example, 1280x800 gives items of 256x72 px.
		int itemHeight = screenHeight / 11;
		LinearLayout layout2 = (LinearLayout) findViewById(R.id.hostname_auto1);
		LinearLayout layout3 = (LinearLayout) findViewById(R.id.hostname_auto2);
		LinearLayout layout4 = (LinearLayout) findViewById(R.id.hostname_auto3);
		LinearLayout layout5 = (LinearLayout) findViewById(R.id.hostname_auto4);

		LinearLayout layout6 = (LinearLayout) findViewById(R.id.hostname_auto5);

		LinearLayout layout7 = (LinearLayout) findViewById(R.id.hostname_auto6);

		LinearLayout layout8 = (LinearLayout) findViewById(R.id.hostname_auto7);

		layout2.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
		layout3.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
		layout4.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
		layout5.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
		layout6.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
		layout7.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
		layout8.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));

		// 添加事件
		basicSettingRadio.setOnClickListener(this);// 基础设置按钮
		roomSettingRadio.setOnClickListener(this);// 房间设置按钮
		deviceSettingRadio.setOnClickListener(this);// 设备设置按钮
		sceneModeRadio.setOnClickListener(this);// 情景模式按钮
		sceneModeTimingRadio.setOnClickListener(this);// 定时配置按钮

		cameraSettingRadio.setOnClickListener(this);// 摄像头配置按钮
		ircSettingRadio.setOnClickListener(this);// 红外转发配置按钮

	}// 底部配置盒置结束
}
