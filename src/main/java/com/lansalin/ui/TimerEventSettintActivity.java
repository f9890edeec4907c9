/*
 * Lets the user set a timer for one socket. The intent supplies the socket's index and, for an
 * existing timer, a DeviceConfig whose interval, retries and path seed the timer flag, the status
 * and the time. Switch buttons, checkboxes and time pickers stage their choices in one
 * SharedPreferences editor over the "timerEvent" file. Add commits that editor and reads the
 * values back: with checkbox1 on it calls addTimer with the socket's address, status "sta" and
 * time "ti"; otherwise it calls requestSceneByCode with eventState. Since the editor is shared,
 * every commit, whether from a listener, a picker or the end of onClick, writes all values staged
 * so far.
 */
package com.lansalin.ui;

import android.app.TimePickerDialog;
import android.app.TimePickerDialog.OnTimeSetListener;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.TimePicker;

import com.lansalin.R;
import com.lansalin.entity.DeviceConfig;
import com.lansalin.entity.Socket;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimerEventSettintActivity extends CommonOnclickActivty implements
		View.OnClickListener {

	protected Button addButton; // 添加按钮
	protected Button cancelButton;

	protected Button startTimeButton; // 开始时间
	protected Button endTimeButton; // 结束时间

	protected Button switchOnButton1; // 插座开按钮
	protected Button switchOffButton1; // 插座关按钮

	protected Button switchOnButton2; // 插座开按钮
	protected Button switchOffButton2; // 插座关按钮

	private CheckBox timerCheckBox1; // 开启和关闭定时器
	private CheckBox timerCheckBox2;

	/**
	 * Index into socketList, taken from the intent's "index" extra; Add uses it to pick the
	 * socket's address.
	 */
	protected int socketIndex = 0; // 当前插座的索引
	protected int pendingFlag2 = 0;

	/**
	 * Holds Socket objects copied from hostManager.socketNodes in onCreate; entries are cast to
	 * Socket when read.
	 */
	private ArrayList socketList = new ArrayList(); // 将获取到的插座的数据放到这个集合中
	private List socketItems = new ArrayList();
	protected String[] hourEntries = null;
	protected String[] minuteEntries = null;
	protected String[] repeatEntries = null;

	private int startHour; // 开始时间中小时
	private int startMinute; // 开始时间中分钟
	private int endHour; // 结束时间小时
	private int endMinute;// 结束时间中的分钟
	int checkboxFlag1 = 0;
	int checkboxFlag2 = 0;
	
	String timeStart;//开始时间文本
	String timeEnd; //结束时间文本

	private TimePickerDialog startTimePicker; // 打开时间
	private TimePickerDialog endTimePicker; // 结束时间

	/**
	 * Defaults to 1 and is replaced by the incoming event's interval; Add passes it to
	 * requestSceneByCode when checkbox1 is off.
	 */
	private int eventState = 1; //表示定时器的开关
	private int socketStatus1 = 0;
								
	private int socketStatus2 = 0;
	
	private int eventStatus1 = 0; // -- 定时发生时，表示用电器状态
	/**
	 * Set to 1 only when the intent carried a DeviceConfig; it preselects checkbox1 and enables
	 * the duplicate-time check in Add.
	 */
	private int hasEvent = 0;  //标示用电器是否存在定时的开关

	private SharedPreferences prefs; // 数据
	/**
	 * The single editor used by every handler; a put stays pending until one of them calls commit.
	 */
	SharedPreferences.Editor prefsEditor;

	private DeviceConfig socketTimerEvent; // 插座的定时配置

	/**
	 * The incoming event's time, or "00:00"; it seeds "ti" and the start button, and Add compares
	 * against it.
	 */
	private String timeText = "00:00"; // 用于接受受数据时间参数

	/**
	 * Zero-pads both parts of an "H:M" string to two digits, for example "9:5" becomes "09:05" and
	 * "14:30" stays "14:30".
	 */
	public static String formatTime(String string) {
		StringBuffer sb = new StringBuffer();
		String[] str = string.split(":");
		// The text must hold at least two ':'-separated integers; anything else throws from
		// parseInt or the array access.
		int hour = Integer.parseInt(str[0]);
		String hourStr;
		if (hour < 10) {
			hourStr = "0" + hour; // 不足两位在前面加0
		} else {
			hourStr = hour + "";
		}
		int minute = Integer.parseInt(str[1]);
		String minuteStr;
		if (minute < 10) {
			minuteStr = "0" + minute;

		} else {
			minuteStr = minute + "";
		}
		sb.append(hourStr).append(":").append(minuteStr);

		return sb.toString();
	}

	// 打印收到的定时数据
	@Override
	public final void onConfigLoaded(DeviceConfig device) {
		// Only logs the received configuration's interval, timeout, retries and path; no field of
		// this screen changes.
		int dateSum = device.getInterval();
		int socketId = device.getTimeout();
		int status = device.getRetries();
		String time = device.getPath();
		System.out.println("添加定时收到数据：-------》》》》》》——>>>>>>>" + dateSum+"::"+socketId+"::"+status+"::"+time);

	}

	// 初始化布局
	@Override
	public final void setupLayout() {
		// The base layout is set up first, then the back area is sized to one sixth by one ninth
		// of the screen.
		super.setupLayout();

		LinearLayout lineBack = (LinearLayout) this.findViewById(R.id.irc_i1);
		LinearLayout.LayoutParams backParams = new LayoutParams(screenWidth / 6, screenHeight / 9);
		lineBack.setLayoutParams(backParams);
		firstButton.setOnClickListener(new TimerEventIrcEditClickListener(this));
	}

	@Override
	public void onClick(View v) {
		// The base handler runs first; then this switch handles the screen's own buttons, and
		// every path ends at the commit below.
		super.onClick(v);
		switch (v.getId()) { // 对ID进行操作
		case R.id.editTe11: // 开始时间
			startTimePicker.show();
			break;
		case R.id.editTe12: // 结束时间
			endTimePicker.show();
			break;
			
			
		// The status is only staged here; it reaches the file at the commit that ends onClick, and
		// Add reads "sta" from there.
		case R.id.btn02_switch: // 插座开
			switchOnButton1.setBackgroundResource(R.drawable.irc_close);
			switchOnButton1.setText("插座开");
			switchOffButton1.setBackgroundResource(R.drawable.irc_work);
			switchOffButton1.setText("");
			prefsEditor.putInt("sta", 1);
			break;

		case R.id.btn03_switch: // 插座关
			switchOnButton1.setBackgroundResource(R.drawable.irc_work);
			switchOnButton1.setText("");
			switchOffButton1.setBackgroundResource(R.drawable.irc_work);
			switchOffButton1.setText("插座关");
			prefsEditor.putInt("sta", 0);
			break;
			
			
			
		// "stat" only decides how the second switch pair is drawn when the screen next opens; Add
		// never reads it.
		case R.id.btn04_switch: // 插座开
			switchOnButton2.setBackgroundResource(R.drawable.irc_close);
			switchOnButton2.setText("插座开");
			switchOffButton2.setBackgroundResource(R.drawable.irc_work);
			switchOffButton2.setText("");
			prefsEditor.putInt("stat", 1);
			break;

		case R.id.btn05_switch: // 插座关
			switchOnButton2.setBackgroundResource(R.drawable.irc_work);
			switchOnButton2.setText("");
			switchOffButton2.setBackgroundResource(R.drawable.irc_work);
			switchOffButton2.setText("插座关");
			prefsEditor.putInt("stat", 0);
			break;
			
			
		case R.id.irc_cancle: // 退回
			// Leaves without committing a timer and returns to the existing SocketTimerActivity,
			// clearing what lies above it.
			Intent intent = new Intent(this, SocketTimerActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			this.finishWithAnimation();
			break;
			
			
		case R.id.irc_add:

			// 点击添加按钮的时候将相关的数据提交
			prefsEditor.commit();
			System.out.println("状态" + prefs.getInt("checkboxFlag1", 0));
			try {
				// The flag is staged in onCreate from the shown box and rewritten by checkbox1's listener.
				if (prefs.getInt("checkboxFlag1", 0) == 1) { // 开启状态
					// 当前定时是否存在
					if (hasEvent == 1 && timeText.equals(prefs.getString("ti", "00:01"))) {
						// Hit when editing an existing timer without changing its start time: a
						// timer at 08:30 with no new pick leaves "ti" at 08:30. The break leaves
						// the switch, so nothing is sent, the screen stays open and the final
						// commit still runs.
						this.showToast("当前时间已存在");
						break;
					}
				
					// The socket comes from the snapshot at socketIndex; the status and time are
					// the committed "sta" and "ti".
					hostManager.addTimer("", "1", ((Socket) socketList.get(socketIndex)).getAddress(), prefs.getInt("sta", 0),
							 prefs.getString("ti", "00:00"));
					System.out.println(((Socket) socketList.get(socketIndex)).getAddress()+"::"+prefs.getInt("sta", 0)+"::"+prefs.getString("ti", "00:00"));
					

					Intent intent2 = new Intent(this, SocketTimerActivity.class);
					intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent2);
					overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
					this.finishWithAnimation();
				} else {
					// With checkbox1 off, no timer is added; the host is sent eventState instead,
					// and the screen returns to the timer list.
					hostManager.requestSceneByCode(this.eventState);

					Intent intent2 = new Intent(this, SocketTimerActivity.class);
					intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent2);
					overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
					this.finishWithAnimation();
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			break;
			

		
		}
		// Writes whatever the switch cases staged, so each switch tap is saved right away.
		prefsEditor.commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before the base onCreate so that it and setupLayout find these views.
		this.setContentView(R.layout.activity_timer_event);
		super.onCreate(savedInstanceState);

		this.setupLayout();
		this.layoutHostnameItems();

		// 从插座中获取传值
		
		socketIndex = this.getIntent().getExtras().getInt("index");
		// When editing, the passed DeviceConfig supplies the timer flag (interval), the socket
		// status (retries, 1 on, 0 off) and the time (path).
		this.socketTimerEvent = (DeviceConfig) this.getIntent().getSerializableExtra("socketTimerEvent");
		if (this.socketTimerEvent != null) {  // 数据在前面已经存在 
			hasEvent = 1;
			this.eventState = this.socketTimerEvent.getInterval(); //定时开关标志
			this.eventStatus1 = this.socketTimerEvent.getRetries(); //定时发生时，表示用电器状态 1：开  0：关
			this.timeText = this.socketTimerEvent.getPath(); //定时时间
			System.out.println("中国人" + this.socketTimerEvent.getPath());
		}
		// 获取插座列表
		this.socketList.clear();
		// A snapshot taken at creation. Later changes to hostManager.socketNodes are not seen here.
		this.socketList.addAll(hostManager.socketNodes);
		this.sceneModeTimingRadio.setChecked(true);

		// A private preferences file, so the values saved here remain between openings of the
		// screen.
		prefs = this.getSharedPreferences("timerEvent", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit(); // 初始化
		// Read before the put below overwrites "sta", so this is the value left by the previous
		// visit.
		socketStatus1 = prefs.getInt("sta", 0);
		// The second switch pair is restored from the value saved on the last visit.
		socketStatus2 = prefs.getInt("stat", 0);
		// Add sends the status, time and timer flag that the screen shows until the user changes them.
		prefsEditor.putInt("sta", eventStatus1).putString("ti", timeText).putInt("checkboxFlag1", hasEvent);
		LinearLayout line3 = (LinearLayout) this.findViewById(R.id.num13);
		LayoutParams mParams3 = new LayoutParams(screenWidth / 16, screenHeight / 10);
		line3.setLayoutParams(mParams3);
		
		LinearLayout line4 = (LinearLayout) this.findViewById(R.id.num15);
		LayoutParams mParams4 = new LayoutParams(screenWidth / 16, screenHeight / 10);
		line4.setLayoutParams(mParams4);
		
		// =======================================获取时间控件ID：

		View mYing1 = this.findViewById(R.id.ying1);

		View mying2 = this.findViewById(R.id.ying2);
		
		// 设置文本说明

		TextView tv = (TextView) this.findViewById(R.id.little_title); // Title
		tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 40);
		tv.setText("定时设置");

		LinearLayout line1 = (LinearLayout) this.findViewById(R.id.lay1);
		LayoutParams mParams = new LayoutParams(screenWidth / 6, screenHeight / 16);
		line1.setLayoutParams(mParams);

		LinearLayout line2 = (LinearLayout) this.findViewById(R.id.irc_i2);
		LayoutParams mParams1 = new LayoutParams(screenWidth / 10, screenHeight / 16);
		line2.setLayoutParams(mParams1);

		LinearLayout line22 = (LinearLayout) this.findViewById(R.id.irc_i3);
		LayoutParams mParams2 = new LayoutParams(screenWidth / 10, screenHeight / 16);
		line22.setLayoutParams(mParams2);

		LinearLayout line3_2 = (LinearLayout) this.findViewById(R.id.lay2);
		LayoutParams mParams5 = new LayoutParams(screenWidth / 6, screenHeight / 16);
		line3_2.setLayoutParams(mParams5);

		LinearLayout line4_2 = (LinearLayout) this.findViewById(R.id.irc_i4);
		LayoutParams mParams6 = new LayoutParams(screenWidth / 10, screenHeight / 16);
		line4_2.setLayoutParams(mParams6);

		LinearLayout line5_2 = (LinearLayout) this.findViewById(R.id.irc_i5);
		LayoutParams mParams7 = new LayoutParams(screenWidth / 10, screenHeight / 16);
		line5_2.setLayoutParams(mParams7);

		// 设置开始按钮的格式：
		this.startTimeButton = (Button) this.findViewById(R.id.editTe11);
		this.endTimeButton = (Button) this.findViewById(R.id.editTe12);
		// 监听
		this.startTimeButton.setOnClickListener(this);
		this.endTimeButton.setOnClickListener(this);
		this.startTimeButton.setText(timeText);
		// The end time comes from "tim", which only the end picker writes, so it persists between
		// visits and defaults to "00:00".
		this.endTimeButton.setText(prefs.getString("tim", "00:00"));
		this.startTimeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 45);
		this.endTimeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 45);

		// 添加取消按钮控件 + 监听
		this.addButton = (Button) this.findViewById(R.id.irc_add);
		this.cancelButton = (Button) this.findViewById(R.id.irc_cancle);
		this.addButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 55); // 设置按钮大小
		this.cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 55); // 设置按钮大小
		this.addButton.setOnClickListener(this);
		this.cancelButton.setOnClickListener(this);

		// 第一个开关
		this.switchOnButton1 = (Button) this.findViewById(R.id.btn02_switch);
		this.switchOffButton1 = (Button) this.findViewById(R.id.btn03_switch);
		this.switchOnButton1.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 45); // 设置按钮大小
		this.switchOffButton1.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 45); // 设置按钮大小
		
		// The first switch pair shows the incoming event's status (0 when there is none), which
		// onCreate staged as "sta" for Add.
		if(eventStatus1 == 1){
			this.switchOnButton1.setBackgroundResource(R.drawable.irc_close);
			this.switchOnButton1.setText("插座开");
			this.switchOffButton1.setText("");
			this.switchOffButton1.setBackgroundResource(R.drawable.irc_work);
		}else{
			this.switchOffButton1.setBackgroundResource(R.drawable.irc_work);
			this.switchOffButton1.setText("插座关");
			this.switchOnButton1.setText("");
			this.switchOnButton1.setBackgroundResource(R.drawable.irc_work);
		}
		this.switchOnButton1.setOnClickListener(this);
		this.switchOffButton1.setOnClickListener(this);
		
				
		// 第二个开关按钮 及监听
		this.switchOnButton2 = (Button) this.findViewById(R.id.btn04_switch);
		this.switchOffButton2 = (Button) this.findViewById(R.id.btn05_switch);
		this.switchOnButton2.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 45); // 设置按钮大小
		this.switchOffButton2.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 45); // 设置按钮大小
		// Drawn from the saved "stat", so the second pair shows what was chosen last time.
		if(this.socketStatus2 == 1){
			this.switchOnButton2.setBackgroundResource(R.drawable.irc_close);
			this.switchOnButton2.setText("插座开");
			this.switchOffButton2.setText("");
			this.switchOffButton2.setBackgroundResource(R.drawable.irc_work);
		}else{
			this.switchOffButton2.setBackgroundResource(R.drawable.irc_work);
			this.switchOffButton2.setText("插座关");
			this.switchOnButton2.setText("");
			this.switchOnButton2.setBackgroundResource(R.drawable.irc_work);
		}
		this.switchOnButton2.setOnClickListener(this);
		this.switchOffButton2.setOnClickListener(this);

		// 获取 checkbox1
		this.timerCheckBox1 = (CheckBox) this.findViewById(R.id.checkbox1);
		this.timerCheckBox2 = (CheckBox) this.findViewById(R.id.checkbox2);

		// 如果有传值过来
		if (hasEvent == 1) {
			// This is set before the listeners are attached, so these setChecked calls do not
			// write checkboxFlag1 or checkboxFlag2; checkboxFlag1 was staged from hasEvent above.
			this.timerCheckBox1.setChecked(true);
		} else {
			this.timerCheckBox1.setChecked(false);
		}

		// Checkbox2 is restored from its saved flag; its listener is not yet attached, so this
		// does not write the flag.
		if (prefs.getInt("checkboxFlag2", 0) == 1) {
			this.timerCheckBox2.setChecked(true);
		} else {
			this.timerCheckBox2.setChecked(false);
		}

		// -----------------------------------------------监听状态的变化
		this.timerCheckBox1.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {

					// Committing here also writes anything else pending in the shared editor,
					// including the values staged earlier in onCreate.
					prefsEditor.putInt("checkboxFlag1", 1);
				} else {
				
					prefsEditor.putInt("checkboxFlag1", 0);
				}
				prefsEditor.commit();
			}
		});

		this.timerCheckBox2.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {

					prefsEditor.putInt("checkboxFlag2", 1);
				} else {

					prefsEditor.putInt("checkboxFlag2", 0);
				}
				prefsEditor.commit();
			}
		});

		// ---------------------------------------------------------------------------

		// 开始时间初始化
		Calendar c = Calendar.getInstance();
		// The start picker opens at the current time. endHour and endMinute are still 0, so the
		// end picker opens at 00:00.
		this.startHour = c.get(Calendar.HOUR_OF_DAY);
		this.startMinute = c.get(Calendar.MINUTE);

		// Picking a start time replaces "ti" and commits it, and that time is what Add sends; a
		// new pick also defeats the duplicate check when it differs from timeText.
		this.startTimePicker = new TimePickerDialog(this, new OnTimeSetListener() {
			@Override
			public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
				startTimeButton.setText("");
				startHour = hourOfDay;
				startMinute = minute;
				String time = startHour + ":" + startMinute;
				// For example, 7 and 5 become "7:5", which is formatted as "07:05".
				timeStart = formatTime(time);
				startTimeButton.setText(timeStart);
				prefsEditor.putString("ti", timeStart);
				prefsEditor.commit();
			}
		}, this.startHour, this.startMinute, true); // 最后一个参数是时间采用24小时制

		// In 24-hour mode; the chosen time is shown and saved as "tim" but is not sent by Add.
		this.endTimePicker = new TimePickerDialog(this, new OnTimeSetListener() {
			@Override
			public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
				endTimeButton.setText("");
				endHour = hourOfDay;
				endMinute = minute;
				String time = endHour + ":" + endMinute;
				timeEnd = formatTime(time);
				endTimeButton.setText(timeEnd);
				prefsEditor.putString("tim", timeEnd);
				prefsEditor.commit();
			}
		}, this.endHour, this.endMinute, true);
	}

	@Override
	protected void onStop() {
		// Adds nothing to the base stop handling; any uncommitted edits remain only in the editor.
		super.onStop();

	}

}
