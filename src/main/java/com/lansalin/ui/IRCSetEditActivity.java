/*
 * Builds the add/edit form for one infrared remote record. It copies the remote types, nodes and
 * records from hostManager, reads its locations list, and turns each into a label array for the
 * node, type and room spinners; views are sized as fractions of the screen. The "index" extra
 * selects the mode: 0 means add, and any other value n loads record n-1 and preselects each
 * spinner by matching its stored values. Selection and button handling go to separate listener
 * objects that each receive this activity.
 */
package com.lansalin.ui;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.entity.Area;
import com.lansalin.entity.IRC_node;
import com.lansalin.entity.LevelInfo;
import com.lansalin.entity.RoomSettings;

import java.util.ArrayList;
import java.util.List;

//红外遥控编辑界面
public class IRCSetEditActivity extends CommonOnclickActivty {
	
	protected EditText nameEdit;
	protected Spinner remoteTypeSpinner,roomSpinner,nodeSpinner;
	protected Button addButton,updateButton,cancelButton;
	/**
	 * Read from the launching intent: 0 means add mode, and n > 0 edits the record at position n-1
	 * of entries.
	 */
	protected int index = -1;
	protected ArrayAdapter spinnerAdapter;

	/**
	 * Raw list copied from hostManager.ircRecords; its elements are cast to RoomSettings when a
	 * record is edited.
	 */
	List entries = new ArrayList();
	
	List<LevelInfo> remoteTypes = new ArrayList<LevelInfo>();
	List<IRC_node> nodes = new ArrayList<IRC_node>();
	
	protected String[] remoteTypeNames = null;
	protected String[] nodeNames = null;
	protected String[] roomNames = null;
	/**
	 * In edit mode these ids are seeded from the stored record; in add mode they keep the int
	 * default of 0 until the listeners run.
	 */
	protected int remoteTypeId;
	protected int roomId;
	protected int nodeId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The content view is set before super.onCreate, so the views of this layout exist while
		// the superclass method runs.
		setContentView(R.layout.activity_irc_subedit);
		
		super.onCreate(savedInstanceState);
		
		setupLayout();
		layoutHostnameItems() ;
		ircSettingRadio.setChecked(true);
		// Requires the intent to carry an extras bundle; Bundle.getInt gives 0 for a missing
		// "index", which selects add mode.
		index = this.getIntent().getExtras().getInt("index");
		
		remoteTypes.addAll(hostManager.ircTypes);
		nodes.clear();
		nodes.addAll(hostManager.ircNodes);
		entries.addAll(hostManager.ircRecords);
		// Taken straight from hostManager.locations, not copied; its elements are cast to Area.
		ArrayList areaList=hostManager.locations;
		remoteTypeNames = null;
		nodeNames = null;
		roomNames = null;
		// Each array is sized from its list, so an empty list yields a spinner with no items.
		remoteTypeNames = new String[remoteTypes.size()];
		nodeNames = new String[nodes.size()];
		roomNames = new String[areaList.size()];
		//填充一个遥控类型选项
		if(remoteTypes != null){
			for (int i = 0; i < remoteTypes.size(); i++) {
				remoteTypeNames[i] = ((LevelInfo) remoteTypes.get(i)).getLabel();
				System.out.println("1遥控类型取"+remoteTypeNames[i]);
			}
		}else{
			System.out.println("irc列表获取为空");
		}

		//填充一个红外转发器选项
		nodeNames = new String[nodes.size()];
		if(nodes != null){
			for (int i = 0; i < nodes.size(); i++) {
				nodeNames[i] = ((IRC_node)nodes.get(i)).getLabel();
				System.out.println("2转发器取"+nodeNames[i]);
			}
		}else{
			System.out.println("irc类型列表获取为空");
		}

		//填充一个房间选项
		if(areaList != null){
			for (int i = 0; i < areaList.size(); i++) {
				roomNames[i] = ((Area)areaList.get(i)).getName();
				System.out.println("3房间取"+roomNames[i]);
			}
		}else{
			System.out.println("irc房间列表获取为空");
		}
		
		((LinearLayout)findViewById(R.id.num13)).setLayoutParams(new LinearLayout.LayoutParams(screenWidth/16,screenHeight/10));
		((LinearLayout)findViewById(R.id.num14)).setLayoutParams(new LinearLayout.LayoutParams(screenWidth/16,screenHeight/10));
		((LinearLayout)findViewById(R.id.num15)).setLayoutParams(new LinearLayout.LayoutParams(screenWidth/16,screenHeight/10));
		//动态布局
		LinearLayout y1 = (LinearLayout)findViewById(R.id.ying1);
		LinearLayout y2 = (LinearLayout)findViewById(R.id.ying2);
		// Text sizes are in pixels and scale with the screen: on a 1280 px wide screen the title
		// is 1280/40 = 32 px, labels 1280/45 = 28 px and buttons 1280/55 = 23 px.
		int font = screenWidth/40;
		TextView tt = (TextView) findViewById(R.id.little_title);
		tt.setTextSize(TypedValue.COMPLEX_UNIT_PX, font);
		TextView te1 = (TextView) findViewById(R.id.textView11);
		TextView te2 = (TextView) findViewById(R.id.textView21);
		TextView te3 = (TextView) findViewById(R.id.textView31);
		TextView te4 = (TextView) findViewById(R.id.textView41);
		int font2 = screenWidth/45;
		te1.setTextSize(TypedValue.COMPLEX_UNIT_PX, font2);
		te2.setTextSize(TypedValue.COMPLEX_UNIT_PX, font2);
		te3.setTextSize(TypedValue.COMPLEX_UNIT_PX, font2);
		te4.setTextSize(TypedValue.COMPLEX_UNIT_PX, font2);
		
		nameEdit = (EditText) findViewById(R.id.editTe11);
		nodeSpinner = (Spinner) findViewById(R.id.spinner01);
		remoteTypeSpinner = (Spinner) findViewById(R.id.spinner11);
		roomSpinner = (Spinner) findViewById(R.id.spinner21);
		addButton = (Button) findViewById(R.id.irc_add);
		updateButton = (Button) findViewById(R.id.irc_update);
		cancelButton = (Button) findViewById(R.id.irc_cancle);
		
		nameEdit.setTextSize(TypedValue.COMPLEX_UNIT_PX, font2);
		addButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth/55);
		updateButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth/55);
		cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth/55);

		// One adapter field is reused for all three spinners, so after this block it holds the
		// rooms adapter.
		spinnerAdapter = new ArrayAdapter(getApplicationContext(),
				android.R.layout.simple_spinner_item, nodeNames);
		spinnerAdapter
				.setDropDownViewResource(R.layout.act_spinner);
		nodeSpinner.setAdapter(spinnerAdapter);
		
		spinnerAdapter = new ArrayAdapter(getApplicationContext(),
				android.R.layout.simple_spinner_item, remoteTypeNames);
		spinnerAdapter
				.setDropDownViewResource(R.layout.act_spinner);
		remoteTypeSpinner.setAdapter(spinnerAdapter);
		
		spinnerAdapter = new ArrayAdapter(getApplicationContext(),
				android.R.layout.simple_spinner_item, roomNames);
		spinnerAdapter
				.setDropDownViewResource(R.layout.act_spinner);
		roomSpinner.setAdapter(spinnerAdapter);

		System.out.println("index值：" + index);
		if (index != 0) {
			// The node address, type level and room id are stored in the speed, brightness and
			// position fields of RoomSettings, as the matching loops below show.
			int nodeAdd = ((RoomSettings)entries.get(index-1)).getSpeed();
			int type = ((RoomSettings)entries.get(index-1)).getBrightness();
			int room = ((RoomSettings)entries.get(index-1)).getPosition();
			
			nodeId = nodeAdd;
			remoteTypeId = type;
			roomId = room;
			
			// Keeps the last node whose address matches; te stays -1 when none does.
			int te = -1;
			for (int i = 0; i < nodes.size(); i++) {
				if(nodeAdd == ((IRC_node)nodes.get(i)).getAddress()){
					te = i;
				}
			}
			System.out.println(nodes.size()+"@"+"10000000000000");
			System.out.println(te + "@" + "10000000000000");
			
			int tp = -1;
			for (int i = 0; i < remoteTypes.size(); i++) {
				// Same last-match rule: tp becomes the position of the last type whose level
				// equals the stored value.
				tp = (type == ((LevelInfo)remoteTypes.get(i)).getLevel()) ? i : tp;
			}
			System.out.println(remoteTypes.size() + "@" + "10000000000000");
			System.out.println(tp+"@" + "20000000000000");

			int tprm = -1;
			for (int i = 0; i < areaList.size(); i++) {
				tprm = (room == ((Area)areaList.get(i)).getId()) ? i
						: tprm;
			}
			System.out.println(areaList.size() + "@" + "10000000000000");
			System.out.println(tprm + "@" + "3000000000000");

			nameEdit.setText(((RoomSettings)entries.get(index - 1)).getLabel());
			nodeSpinner.setSelection(te, true);
			remoteTypeSpinner.setSelection(tp, true);
			roomSpinner.setSelection(tprm, true);
			//隐藏影藏物件
			y1.setVisibility(View.GONE);
			addButton.setVisibility(View.GONE);
			tt.setText("红 外 遥 控 编 辑");

		} else {
			nameEdit.setText("");
			updateButton.setVisibility(View.GONE);
			y2.setVisibility(View.GONE);
			tt.setText("红 外 遥 控 加 载");
		}

		nodeSpinner.setOnItemSelectedListener(new IrcNodeSelectListener(this));
		
		remoteTypeSpinner.setOnItemSelectedListener(new IrcTypeSelectListener(this));
		
		// The room listener also gets areaList, so a spinner position can be mapped back to an
		// Area.
		roomSpinner.setOnItemSelectedListener(new IrcRoomSelectListener(this,areaList));
		
		addButton.setOnClickListener(new IrcAddClickListener(this));

		updateButton.setOnClickListener(new IrcUpdateClickListener(this));

		cancelButton.setOnClickListener(new IrcCancelClickListener(this));
	}

	@Override
	public final void setupLayout() {
		super.setupLayout();
		((LinearLayout) findViewById(R.id.irc_i1))
				.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 6, screenHeight / 9));
		firstButton.setOnClickListener(new IRCSetEditBackClickListener(this));
	}
}
