/*
 * Lets the user list, add and edit the timers of one socket, with a timer list that swaps places
 * with an edit form. onCreate reads the "index" and "timerEvent" extras, snapshots the socket
 * list, binds timerEvents to a TimerAdapter and routes the buttons to onClick. onClick switches
 * between list, add/edit form and delete mode, and on save sends the shown time text and
 * switchState to hostManager.addTimer or updateTimer. Entries reach the list through
 * onConfigLoaded, which appends to the same timerEvents the adapter reads and then redraws.
 */
package com.lansalin.ui;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.adapter.TimerAdapter;
import com.lansalin.entity.DeviceConfig;
import com.lansalin.entity.Socket;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimerEventSettintActivity2 extends CommonOnclickActivty implements View.OnClickListener {

	/**
	 * 按下时候的index
	 */
	protected int socketIndex = 0;
	protected int pendingIndex = 0;
	/**
	 * Position in timerEvents of the entry that the update case rewrites; it must be below
	 * timerEvents.size() when the update button is pressed.
	 */
	protected int timerIndex = 0;

	/**
	 * Copy of hostManager.socketNodes taken in onCreate. socketIndex indexes into this copy, and
	 * later changes to hostManager.socketNodes are not seen here.
	 */
	private ArrayList sockets = new ArrayList();

	/**
	 * Holds DeviceConfig entries shared with timerAdapter; the update case stores the HH:mm text
	 * in path and the on/off state in retries, and passes port as the first argument to
	 * updateTimer.
	 */
	ArrayList timerEvents = new ArrayList();

	protected String[] optionLabels = null;
	protected String[] optionValues = null;
	protected String[] optionTexts = null;

	private LinearLayout topLayout;
	protected Button addButton;
	protected Button cancelButton;
	protected Button deleteButton;
	protected Button clearButton;
	protected Button saveButton;
	protected Button cancelEditButton;
	protected Button openSwitchButton;
	protected Button closeSwitchButton;
	protected Button updateButton;

	private TimerAdapter timerAdapter;
	/**
	 * 1 means the socket is switched on at the timer time and 0 means switched off. This value is
	 * what addTimer and updateTimer receive.
	 */
	private int switchState = 0;
	LinearLayout timerLayout;
	TextView timeTextView;
	ListView timerListView;
	private int hour;
	private int minute;
	TimePickerDialog timePickerDialog;
	List pendingTimers = new ArrayList();

	/**
	 * 获得当前时间
	 */
	private static String currentTime() {
		// Produces 24-hour text with two-digit fields, e.g. 9:05 pm gives "21:05", which is how
		// the add form starts.
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
		Calendar c = Calendar.getInstance();
		return formatter.format(c.getTime());
	}

	/**
	 * Zero-pads both fields of an H:M string, e.g. "9:5" becomes "09:05" and "12:30" is unchanged;
	 * text after a second colon is dropped, a string without a colon throws
	 * ArrayIndexOutOfBoundsException and a non-numeric field throws NumberFormatException.
	 */
	public static String formatTime(String time) {
		StringBuffer sb = new StringBuffer();

		String[] ts = time.split(":");

		int h = Integer.parseInt(ts[0]);
		String h_Str = (h < 10) ? "0" + h : h + "";

		int m = Integer.parseInt(ts[1]);
		String m_Str = (m < 10) ? "0" + m : m + "";

		sb.append(h_Str).append(":").append(m_Str);
		return sb.toString();
	}

	/**
	 * Appends each delivered entry to timerEvents and redraws the list; this is the only method
	 * here that adds a single entry, so the save case relies on it to show new timers.
	 */
	@Override
	public final void onConfigLoaded(DeviceConfig config) {
		System.out.println("添加定时收到数据：-------》》》》》》——>>>>>>>" + config.getPort() + "::"
				+ config.getTimeout() + "::" + config.getRetries()
				+ "::" + config.getPath());

		timerEvents.add(config);
		timerAdapter.notifyDataSetChanged();

	}

	/**
	 * Extends the base layout: irc_i1 gets a sixth of the screen width and a ninth of its height
	 * (213 by 88 px on 1280 by 800), and firstButton gets the edit-click listener.
	 */
	@Override
	public final void setupLayout() {
		super.setupLayout();
		LinearLayout timeLayout = (LinearLayout) findViewById(R.id.irc_i1);
		timeLayout.setLayoutParams(new LinearLayout.LayoutParams(
				screenWidth / 6, screenHeight / 9));
		firstButton.setOnClickListener(new Timer2IrcEditClickListener(this));
	}

	/**
	 * A value of 1 shows the on button highlighted with its label, and any other value shows the
	 * off label, matching the btn02_switch and btn03_switch clicks; switchState itself is left
	 * unchanged.
	 */
	public final void updateSwitchButtons(int inSwitchState) {
		if (inSwitchState == 1) {
			openSwitchButton
					.setBackgroundResource(R.drawable.irc_close);
			openSwitchButton.setText("插座开");
			closeSwitchButton.setText("");
			closeSwitchButton.setBackgroundResource(R.drawable.irc_work);
		} else {
			closeSwitchButton
					.setBackgroundResource(R.drawable.irc_work);
			closeSwitchButton.setText("插座关");
			openSwitchButton.setText("");
			openSwitchButton.setBackgroundResource(R.drawable.irc_work);
		}
	}

	/**
	 * Seeds hour and minute with the current time on every call and builds a 24-hour dialog in
	 * timePickerDialog without showing it.
	 */
	public final void createTimePickerDialog() {

		Calendar c = Calendar.getInstance();
		hour = c.get(Calendar.HOUR_OF_DAY);
		minute = c.get(Calendar.MINUTE);
		timePickerDialog = new TimePickerDialog(this,
				new Timer2TimeSetListener(this), hour, minute, true);

	}

	/**
	 * The layout is set before super.onCreate and setupLayout, so their view lookups find the
	 * views of activity_timer_event2.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		setContentView(R.layout.activity_timer_event2);
		super.onCreate(savedInstanceState);
		setupLayout();
		layoutHostnameItems();

		// A missing extras bundle makes getExtras() null and throws, while a missing "index" key
		// reads as 0; a missing "timerEvent" list makes size() throw.
		this.socketIndex = getIntent().getExtras().getInt("index");
		// An empty list leaves timerEvents empty; a non-empty one replaces its contents, which is
		// why get(0) in the log below is within range.
		if (((ArrayList) getIntent().getSerializableExtra("timerEvent"))
				.size() != 0) {
			timerEvents.clear();
			timerEvents.addAll((ArrayList) getIntent().getSerializableExtra(
					"timerEvent"));
			System.out.println("快到碗里来》》》》》--------" + timerEvents.size() + "：："
					+ ((DeviceConfig) timerEvents.get(0)).getPath() + "：："
					+ ((DeviceConfig) timerEvents.get(0)).getTimeout() + "::"
					+ ((DeviceConfig) timerEvents.get(0)).getRetries());

		}

		sockets.clear();
		sockets.addAll(super.hostManager.socketNodes);

		sceneModeTimingRadio.setChecked(true);
		/**
		 * 构建适配器
		 */
		timerListView = (ListView) findViewById(R.id.timer_list);
		// The adapter is handed timerEvents, the list that onConfigLoaded and the update case
		// change before calling notifyDataSetChanged.
		timerAdapter = new TimerAdapter(this, timerEvents, screenWidth, hostManager);
		System.out.println(timerEvents.size() + "<<<<<<<<<<<<<<<<<");
		timerListView.setAdapter(timerAdapter);
		// A cache color hint of 0 is transparent, so the list background stays visible while
		// scrolling.
		timerListView.setCacheColorHint(0);

		timerListView.setOnItemClickListener(new Timer2ItemClickListener(this));

		timerAdapter.notifyDataSetChanged();
		/**
		 * title
		 */
		TextView title = (TextView) findViewById(R.id.little_title);
		// Text sizes are raw pixels scaled from screen width, e.g. a 1280 px wide screen gives a
		// 32 px title and 25 px bottom buttons (1280/50 rounded down).
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 40);
		title.setText("定时设置");
		/**
		 * 侧边栏
		 */
		LinearLayout sideLayout1 = (LinearLayout) findViewById(R.id.num13);
		sideLayout1.setLayoutParams(new LinearLayout.LayoutParams(
				screenWidth / 16, screenHeight / 10));

		LinearLayout sideLayout2 = (LinearLayout) findViewById(R.id.num15);
		sideLayout2.setLayoutParams(new LinearLayout.LayoutParams(
				screenWidth / 16, screenHeight / 10));

		addButton = (Button) findViewById(R.id.irc_add);
		cancelButton = (Button) findViewById(R.id.irc_cancle);

		addButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 45);
		cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 45);

		addButton.setText("+");
		cancelButton.setText("-");
		addButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		deleteButton = (Button) findViewById(R.id.timer_del);
		clearButton = (Button) findViewById(R.id.timer_cle);

		deleteButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 50);
		clearButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 50);
		deleteButton.setText("-");
		clearButton.setText("取消");
		deleteButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);

		saveButton = (Button) findViewById(R.id.timer_add);
		cancelEditButton = (Button) findViewById(R.id.timer_cle2);
		saveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 50);
		cancelEditButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 50);
		saveButton.setText("保存");
		cancelEditButton.setText("取消");
		saveButton.setOnClickListener(this);
		cancelEditButton.setOnClickListener(this);
		updateButton = (Button) findViewById(R.id.timer_update);
		updateButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 50);
		updateButton.setText("更新");
		updateButton.setOnClickListener(this);

		timerLayout = (LinearLayout) findViewById(R.id.timer_layout);
		topLayout = (LinearLayout) findViewById(R.id.lay1);
		topLayout.setLayoutParams(new LinearLayout.LayoutParams(
				screenWidth / 5, screenHeight / 16));

		LinearLayout numTimerBlowButton01 = (LinearLayout) findViewById(R.id.irc_i2);
		numTimerBlowButton01.setLayoutParams(new LinearLayout.LayoutParams(
				screenWidth / 10, screenHeight / 16));
		LinearLayout numTimerBlowButton02 = (LinearLayout) findViewById(R.id.irc_i3);
		numTimerBlowButton02.setLayoutParams(new LinearLayout.LayoutParams(
				screenWidth / 10, screenHeight / 16));

		timeTextView = (TextView) findViewById(R.id.timer_title);
		openSwitchButton = (Button) findViewById(R.id.btn02_switch);
		closeSwitchButton = (Button) findViewById(R.id.btn03_switch);
		openSwitchButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 45);
		closeSwitchButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 45);
		openSwitchButton.setOnClickListener(this);
		closeSwitchButton.setOnClickListener(this);
		timeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth / 12);
		timeTextView.setOnClickListener(new Timer2ShowDialogClickListener(this));

	}

	@Override
	public void onClick(View v) {
		// The base class handles every click first; the switch then acts only on this screen's ids
		// and ignores the rest.
		super.onClick(v);

		switch (v.getId()) {
		// Opens a fresh add form: time set to now, off selected, list hidden, and save/cancel
		// shown in place of +/-.
		case R.id.irc_add:
			System.out.println("当前时间》》》》》》》》》》》》》" + currentTime());
			timeTextView.setText(currentTime());
			closeSwitchButton.setBackgroundResource(R.drawable.irc_work);
			closeSwitchButton.setText("插座关");
			openSwitchButton.setText("");
			openSwitchButton.setBackgroundResource(R.drawable.irc_work);
			// the form starts in the "off" state, so the stored state must match it
			switchState = 0;
			timerListView.setVisibility(View.GONE);
			timerLayout.setVisibility(View.VISIBLE);
			saveButton.setVisibility(View.VISIBLE);
			cancelEditButton.setVisibility(View.VISIBLE);
			addButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);

			break;
		// Enters delete mode by marking every entry enabled for the adapter and swapping +/- for
		// the delete and cancel buttons.
		case R.id.irc_cancle:
			timerAdapter.notifyDataSetChanged();
			for (int i = 0; i < timerEvents.size(); i++) {
				((DeviceConfig) timerEvents.get(i)).setEnabled(true);
			}
			timerAdapter.notifyDataSetChanged();
			deleteButton.setVisibility(View.VISIBLE);
			clearButton.setVisibility(View.VISIBLE);
			addButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			break;
		// Selects on, so the next save or update sends 1.
		case R.id.btn02_switch:
			openSwitchButton
					.setBackgroundResource(R.drawable.irc_close);
			openSwitchButton.setText("插座开");
			closeSwitchButton.setBackgroundResource(R.drawable.irc_work);
			closeSwitchButton.setText("");
			switchState = 1;

			break;
		case R.id.btn03_switch:
			openSwitchButton.setBackgroundResource(R.drawable.irc_work);
			openSwitchButton.setText("");
			closeSwitchButton.setBackgroundResource(R.drawable.irc_work);
			closeSwitchButton.setText("插座关");
			switchState = 0;

			break;
		// Leaves delete mode exactly as timer_cle does: every entry is disabled and +/- is shown
		// again.
		case R.id.timer_del:

			for (int i = 0; i < timerEvents.size(); i++) {
				((DeviceConfig) timerEvents.get(i)).setEnabled(false);
			}
			timerAdapter.notifyDataSetChanged();
			addButton.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.VISIBLE);
			deleteButton.setVisibility(View.GONE);
			clearButton.setVisibility(View.GONE);

			break;
		case R.id.timer_add:
			try {
				// At most five timers are accepted: sizes 0 to 4 call addTimer, and size 5 or more
				// shows the toast and keeps the form open.
				if (timerEvents.size() < 5) {

					hostManager.addTimer("", "1", ((Socket) sockets
							.get(socketIndex)).getAddress(), switchState,
							timeTextView.getText().toString().trim());
					// timerEvents is not touched here, so the new row appears only after
					// onConfigLoaded appends it.
					timerAdapter.notifyDataSetChanged();
					timerListView.setVisibility(View.VISIBLE);
					timerLayout.setVisibility(View.GONE);
					addButton.setVisibility(View.VISIBLE);
					cancelButton.setVisibility(View.VISIBLE);

					saveButton.setVisibility(View.GONE);
					cancelEditButton.setVisibility(View.GONE);
				} else {
					showToast("定时数目不能大于5条");
				}
			} catch (UnsupportedEncodingException e) {
				// If addTimer throws, the form stays open because the visibility changes above are
				// skipped.
				e.printStackTrace();
			}
			break;
		case R.id.timer_update:
			try {
				// timerIndex must be a valid position in timerEvents. The local entry is changed
				// only after updateTimer returns. If it throws, the entry keeps its old
				// values, but the view still returns to the list.
				hostManager.updateTimer(((DeviceConfig) timerEvents.get(timerIndex)).getPort(), "", "1",
						((Socket) sockets.get(socketIndex)).getAddress(),
						switchState, timeTextView.getText().toString().trim());
				((DeviceConfig) timerEvents.get(timerIndex)).setPath(
						timeTextView.getText().toString().trim());
				((DeviceConfig) timerEvents.get(timerIndex)).setRetries(switchState);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			timerAdapter.notifyDataSetChanged();
			timerListView.setVisibility(View.VISIBLE);
			timerLayout.setVisibility(View.GONE);
			addButton.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.VISIBLE);

			updateButton.setVisibility(View.GONE);
			cancelEditButton.setVisibility(View.GONE);

			break;
		case R.id.timer_cle:

			for (int i = 0; i < timerEvents.size(); i++) {
				((DeviceConfig) timerEvents.get(i)).setEnabled(false);
			}
			timerAdapter.notifyDataSetChanged();
			addButton.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.VISIBLE);
			deleteButton.setVisibility(View.GONE);
			clearButton.setVisibility(View.GONE);

			break;
		// Closes either form without sending anything; hiding both saveButton and updateButton
		// covers both the add form and the edit form.
		case R.id.timer_cle2:
			timerListView.setVisibility(View.VISIBLE);
			timerLayout.setVisibility(View.GONE);
			addButton.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.VISIBLE);

			saveButton.setVisibility(View.GONE);
			updateButton.setVisibility(View.GONE);
			cancelEditButton.setVisibility(View.GONE);

			break;

		default:
			break;
		}
	}

}
