/*
 * Shows the alarm record list with paging controls and a two-button arm/disarm switch, all read
 * from and sent through the inherited hostManager. onCreate queries the first page of records and
 * asks for the switch state. It then copies the page count, current page and results into the
 * fields, the spinner and the list. Later replies come back through onSync, which refills the
 * record list, and onTimeout, which stores and draws the switch state. Button clicks send setMode
 * to hostManager and redraw the switch at once.
 */
package com.lansalin.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.adapter.AlarmRecordAdapter;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class CallPoliceActivity extends CommonOnclickActivty implements View.OnClickListener{
	private ListView listView;
	private AlarmRecordAdapter alarmAdapter;
	private Button switchOpenButton;
	private Button switchCloseButton;
	private Button pageUpButton;
	private Button pageDownButton;
	private TextView pageUpText;
	private TextView pageDownText;
	Spinner pageSpinner;
	ArrayAdapter spinnerAdapter;
	/**
	 * Backing list handed to AlarmRecordAdapter; onCreate and onSync refill it in place rather
	 * than replacing it, so the instance given to the adapter stays the one that changes.
	 */
	List alarmList = new ArrayList();
	/**
	 * Last state from onTimeout; 1 draws the switch as open and any other value as closed. It
	 * starts at 0, so the switch is first drawn closed.
	 */
	private int switchState;
	private int pageOffset = 0;
	String[] pageNumbers;
	int totalPages = 0;
	int currentPage;
	int startPage = 1;
	TextView pageCountText;
	
	/**
	 * For 1 the open button gets the irc_close background and its label while the close button is
	 * blank. For any other value the close button carries the label and both buttons use irc_work.
	 */
	private void setSwitchState(int switchState) {
		if (switchState ==1){
			
			switchOpenButton.setBackgroundResource(R.drawable.irc_close);
			switchOpenButton.setText("打 开");
			switchCloseButton.setText("");
			switchCloseButton.setBackgroundResource(R.drawable.irc_work);
			
		}else{
			
			switchCloseButton.setBackgroundResource(R.drawable.irc_work);
			switchCloseButton.setText("关 闭");
			switchOpenButton.setText("");
			switchOpenButton.setBackgroundResource(R.drawable.irc_work);
		
		}
	}
	
	
	/**
	 * Builds the spinner entries from "1" up to totalPages as text: with totalPages 3 the array is
	 * {"1","2","3"}, and with 0 it is an empty but non-null array.
	 */
	private void loadPageNumbers() {
		pageNumbers = null;
		pageNumbers = new String[totalPages];
		for (int i=0; i< totalPages; i++)
			pageNumbers[i] = new StringBuilder().append(i+1).toString();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The content view is set before super.onCreate, and setupLayout and the findViewById
		// calls below need it in place.
		setContentView(R.layout.call_police);
		super.onCreate(savedInstanceState);
		
		setupLayout();
		// The alarm-record and security-settings buttons of the security screens.
		bindPairButtons();
		
		// A failed request is only printed, and the page counts and records below are still read
		// from hostManager.
		try {
			hostManager.queryAlarmRecords(20, 1, "", "", -1);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// The gateway answers with the current arm state, which reaches onTimeout.
		hostManager.requestAlarmSwitch();
		currentPage = hostManager.getCurrentPage();
		// The page count sizes the array built by loadPageNumbers, so it must be read before that
		// call.
		totalPages = hostManager.getPageCount();
		System.out.println("总页数："+totalPages+"当前页"+currentPage+"-------------------------------------" );
		loadPageNumbers();
		if(alarmList.size()>0){
			alarmList.clear();
		}
		alarmList.addAll(hostManager.getQueryResults());
		listView = (ListView)findViewById(R.id.call_police_lv);
		alarmAdapter = new AlarmRecordAdapter(this, alarmList,screenWidth);
		listView.setAdapter(alarmAdapter);
		listView.setCacheColorHint(Color.TRANSPARENT);
		
		LinearLayout lay1 = (LinearLayout)findViewById(R.id.lay1);
		// Sizes are integer fractions of the screen in pixels: on a 1280x800 screen lay1 is
		// 256x57, and irc_i2 and irc_i3 are 128x57.
		lay1.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/5, screenHeight/14));
		LinearLayout irc_i2 = (LinearLayout)findViewById(R.id.irc_i2);
		irc_i2.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/10, screenHeight/14));
		LinearLayout irc_i3 = (LinearLayout)findViewById(R.id.irc_i3);
		irc_i3.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/10, screenHeight/14));
		
		switchOpenButton = (Button) findViewById(R.id.btn02_switch);
		switchCloseButton = (Button) findViewById(R.id.btn03_switch);
		// Text sizes are in raw pixels, screenWidth/45, so a width of 1280 gives 28 px.
		switchOpenButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth/45);
		switchCloseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth/45);
		// Draws from the field, which is still 0 unless onTimeout ran earlier, so the closed look
		// shows until the gateway's state arrives.
		setSwitchState(switchState);
		switchOpenButton.setOnClickListener(this);
		switchCloseButton.setOnClickListener(this);
		
		LinearLayout irc_i1 = (LinearLayout)findViewById(R.id.irc_i1);
		irc_i1.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/6, screenHeight/9));
		
		LinearLayout alarm_left = (LinearLayout)findViewById(R.id.alarm_left);
		alarm_left.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		LinearLayout alarm_right = (LinearLayout)findViewById(R.id.alarm_right);
		// The right panel takes the width minus a third and half plus a quarter of the height:
		// 1280x800 gives 854x600.
		alarm_right.setLayoutParams(new LinearLayout.LayoutParams(screenWidth - screenWidth /3, screenHeight/2+screenHeight/4));
		LinearLayout alarm_up = (LinearLayout)findViewById(R.id.alarm_up);
		LinearLayout alarm_down = (LinearLayout)findViewById(R.id.alarm_down);
		alarm_up.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/40, screenHeight/35));
		alarm_down.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/40, screenHeight/35));
		
		int textSize = screenWidth/45;
		TextView num = (TextView)findViewById(R.id.num);
		TextView name = (TextView)findViewById(R.id.name);
		TextView room = (TextView)findViewById(R.id.room);
		TextView time = (TextView)findViewById(R.id.time);
		TextView action = (TextView)findViewById(R.id.action);
		TextView look = (TextView)findViewById(R.id.look);
		num.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		name.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		time.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		room.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		action.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		look.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		
		
		LinearLayout alarm_up_page_linear = (LinearLayout)findViewById(R.id.alarm_up_page_linear);
		LinearLayout alarm_down_page_linear = (LinearLayout)findViewById(R.id.alarm_down_page_linear);
		pageUpButton = (Button) findViewById(R.id.alarm_up_page_btn);
		pageDownButton = (Button) findViewById(R.id.alarm_down_page_btn);
		pageUpText = (TextView) findViewById(R.id.alarm_textView1);
		pageDownText = (TextView) findViewById(R.id.alarm_textView2);
		pageSpinner = (Spinner) findViewById(R.id.alarm_spinner);
		
		alarm_up_page_linear.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/10, screenWidth/20));
		alarm_down_page_linear.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/10, screenWidth/20));
		
		pageUpButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		pageDownButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		pageUpText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		pageDownText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		
		pageUpButton.setOnClickListener(new PrevPageClickListener(this));//上一页
		pageDownButton.setOnClickListener(new NextPageClickListener(this));//下一页
		// loadPageNumbers always leaves a non-null array, so the spinner is always set up, with no
		// entries when totalPages is 0.
		if (pageNumbers != null) {//设置spinner的数据
			spinnerAdapter = new ArrayAdapter(getApplicationContext(), android.R.layout.simple_spinner_item, pageNumbers);//配置适配器
			spinnerAdapter.setDropDownViewResource(R.layout.act_spinner);//配置布局layout文件
			pageSpinner.setAdapter(spinnerAdapter);//添加适配器
			pageSpinner.setOnItemSelectedListener(new PageSelectListener(this));//监听数据的变化
		}
		
		Button backToHome = (Button) findViewById(R.id.btn01);
		backToHome.setOnClickListener(new BackToHomeClickListener(this));
	}
	/**
	 * Replaces the list contents with hostManager's current results, then relayouts the list and
	 * tells the adapter. The null check covers a call before onCreate has built the adapter.
	 */
	@Override
	public final void onSync(){
		System.out.println("报警请求返回刷新========");
		alarmList.clear();
		alarmList.addAll(hostManager.getQueryResults());
		listView.requestLayout();
		if(null!=alarmAdapter){
			alarmAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Receives the arm state, keeps it in switchState for later redraws and draws the buttons with
	 * it.
	 */
	@Override
	public final void onTimeout(int switchState) {

		this.switchState = switchState;
		setSwitchState(switchState);
		
		
	}
	
	@Override
	public void onClick(View v) {
		// The base class handles its own shared buttons first; the switch below acts only on the
		// two arm buttons.
		super.onClick(v);
		switch (v.getId()) {
		

		case R.id.btn02_switch:
			// The buttons below change at once, and switchState is left as it was; only
			// onTimeout updates it.
			hostManager.setMode(1);
			
			switchOpenButton.setBackgroundResource(R.drawable.irc_close);
			switchOpenButton.setText("打 开");
			switchCloseButton.setBackgroundResource(R.drawable.irc_work);
			switchCloseButton.setText("");
			
			break;

		case R.id.btn03_switch:
			// The look set here matches the non-1 branch of setSwitchState.
			hostManager.setMode(0);
			
			switchOpenButton.setBackgroundResource(R.drawable.irc_work);
			switchOpenButton.setText("");
			switchCloseButton.setBackgroundResource(R.drawable.irc_work);
			switchCloseButton.setText("关 闭");
			
			break;
			
		}
		
		
	}

}
