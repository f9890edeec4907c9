/*
 * Add-or-edit form for one camera entry. onCreate reads an "index" extra and fills two spinners,
 * one with camera titles and one with area names, both taken from hostManager. A zero index leaves
 * the fields blank for a new entry, while index n prefills them from cameraList.get(n - 1). The
 * index also decides which action button shows: confirm when adding, save when editing. Those
 * buttons, the cancel button and the spinners each get a separate listener object that receives
 * this activity, whose protected fields hold the form state.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.entity.Area;
import com.lansalin.entity.CameraInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 摄像头编辑的子界面
 */
public class CameraSubEditActivity extends CommonOnclickActivty {

	protected EditText nameEdit;

	protected EditText ipEdit;

	protected Button confirmButton;

	protected Button saveButton;

	protected Button cancelButton;

	/**
	 * Once onCreate ends this holds the area adapter, because the same field is reused for both
	 * spinners; typeSpinner keeps the first adapter it was given.
	 */
	protected ArrayAdapter spinnerAdapter;

	/**
	 * 0 means a new camera; any n above 0 selects cameraList entry n - 1, so index 3 edits the
	 * third camera.
	 */
	protected int itemIndex;

	protected Spinner typeSpinner;

	protected Spinner areaSpinner;

	/**
	 * Stays -1 in add mode; edit mode copies the camera's scene id into it, and its parsed
	 * location into areaId, before the spinner listeners are attached.
	 */
	protected int typeId = -1;

	protected int areaId = -1;

	protected String[] typeNames = null;

	protected String[] areaNames = null;

	List<CameraInfo> cameraList;

	/**
	 * Address part of the edited camera's icon URL; it is set only in edit mode.
	 */
	String hostAddress;

	/**
	 * 按屏幕尺寸调整布局
	 */
	@Override
	public final void setupLayout() {
		super.setupLayout();
		// 布局固定横缩放
		LinearLayout layout = (LinearLayout) findViewById(R.id.irc_i1);
		layout.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 6,
				screenHeight / 9));

		// Replaces the home listener that the super call just put on firstButton, so the back
		// action wins; moving this line above the super call would let the home listener overwrite
		// it.
		firstButton.setOnClickListener(new CameraSubEditBackListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The content view must be set before super.onCreate, because the base onCreate looks up
		// show_weather_detail in it.
		setContentView(R.layout.activity_camera_subedit);
		super.onCreate(savedInstanceState);
		// 为View添加不同分辨率
		setupLayout();
		// Sizes the seven settings tabs and binds them to the shared click handler; checking the
		// camera tab then marks it as the current one.
		layoutHostnameItems();
		cameraSettingRadio.setChecked(true);

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The starting intent must carry extras; a caller that leaves out "index" gets 0 from
		// getInt, which opens the add form.
		itemIndex = bundle.getInt("index");

		cameraList = hostManager.cameras;
		ArrayList typeList = hostManager.cameraAddresses;
		ArrayList areaList = hostManager.locations;

		// Each array keeps its list's order, so a spinner position equals the matching list index.
		typeNames = new String[typeList.size()];// 摄像头标示列表
		areaNames = new String[areaList.size()];// 区域列表

		if (typeList != null) {
			for (int i = 0; i < typeList.size(); i++) {
				typeNames[i] = ((CameraInfo) typeList.get(i)).getTitle();
				System.out.println("摄像头类型列表获取" + typeNames[i]);
			}
		} else {
			System.out.println("摄像头类型列表获取为空");
		}

		if (areaList != null) {
			for (int i = 0; i < areaList.size(); i++) {
				areaNames[i] = ((Area) areaList.get(i)).getName();
				System.out.println("摄像头类型列表获取" + areaNames[i]);
			}
		} else {
			System.out.println("摄像头类型列表获取为空");
		}

		LinearLayout layout2 = (LinearLayout) findViewById(R.id.num13);
		layout2.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 16,
				screenHeight / 10));
		LinearLayout layout3 = (LinearLayout) findViewById(R.id.num14);
		layout3.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 16,
				screenHeight / 10));
		LinearLayout layout4 = (LinearLayout) findViewById(R.id.num15);
		layout4.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 16,
				screenHeight / 10));
		LinearLayout layout5 = (LinearLayout) findViewById(R.id.ying1);
		LinearLayout layout6 = (LinearLayout) findViewById(R.id.ying2);

		// 修改轻率标题栏使用
		TextView explain = (TextView) findViewById(R.id.little_title);
		// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so sizes are pixels: on a 1280-pixel-wide screen
		// the title is 1280 / 40 = 32 px and the labels 1280 / 45 = 28 px.
		explain.setTextSize(0, screenWidth / 40);

		TextView t1 = (TextView) findViewById(R.id.textView1);
		TextView t2 = (TextView) findViewById(R.id.textView2);
		TextView t3 = (TextView) findViewById(R.id.textView3);
		TextView t4 = (TextView) findViewById(R.id.textView4);

		t1.setTextSize(0, screenWidth / 45);
		t2.setTextSize(0, screenWidth / 45);
		t3.setTextSize(0, screenWidth / 45);
		t4.setTextSize(0, screenWidth / 45);

		// findViewById
		nameEdit = (EditText) findViewById(R.id.editTe1);
		ipEdit = (EditText) findViewById(R.id.editTe2);

		typeSpinner = (Spinner) findViewById(R.id.spinner1);// 标示下拉框
		areaSpinner = (Spinner) findViewById(R.id.spinner2);// 区域下拉框

		confirmButton = (Button) findViewById(R.id.over);// 加载功能
		saveButton = (Button) findViewById(R.id.over2);// 编辑功能
		cancelButton = (Button) findViewById(R.id.irc_cancle);// 取消功能

		nameEdit.setTextSize(0, screenWidth / 45);
		ipEdit.setTextSize(0, screenWidth / 45);
		// Buttons use a smaller 1/55 of the width, 23 px at 1280.
		confirmButton.setTextSize(0, screenWidth / 55);
		saveButton.setTextSize(0, screenWidth / 55);
		cancelButton.setTextSize(0, screenWidth / 55);

		// 为Spinner控件添加适配器

		spinnerAdapter = new ArrayAdapter(getApplicationContext(),
				android.R.layout.simple_spinner_item, typeNames);

		spinnerAdapter
				.setDropDownViewResource(R.layout.act_spinner);
		typeSpinner.setAdapter(spinnerAdapter);

		spinnerAdapter = new ArrayAdapter(getApplicationContext(),
				android.R.layout.simple_spinner_item, areaNames);

		spinnerAdapter
				.setDropDownViewResource(R.layout.act_spinner);
		areaSpinner.setAdapter(spinnerAdapter);

		// 进行判断加载还是进行编辑
		System.out.println("index值：" + itemIndex);
		// Edit mode fills the fields from the camera at itemIndex - 1 and hides the add-only
		// controls.
		if (itemIndex != 0)// 编辑
		{
			nameEdit.setText(cameraList.get(itemIndex - 1)
					.getNickname());
			String tempString = cameraList
					.get(itemIndex - 1).getIconUrl();
			
			System.out.println(">>>>>>>>>>>>>>>>>>" + tempString);
			
			hostAddress = hostAddressOf(tempString);
			System.out.println(hostAddress);
			ipEdit.setText(hostAddress);
			// 获取摄像头标示和摄像头型号
			int typeId_temp = cameraList.get(itemIndex - 1)
					.getSceneId();
			// location holds the area id as decimal text; Integer.parseInt throws
			// NumberFormatException if it is not numeric.
			int areaId_temp = Integer.parseInt(cameraList
					.get(itemIndex - 1).getLocation());
			typeId = typeId_temp;
			areaId = areaId_temp;
			for (int i = 0; i < typeList.size(); i++) {
				((CameraInfo) typeList.get(i)).getLevel();
			}
			// 找到摄象头所在的区域
			int spinnerIndex_area = -1;
			// Scans every area and keeps the last one whose id matches; if none matches, the index
			// stays -1.
			for (int i = 0; i < areaList.size(); i++) {
				if (areaId_temp == ((Area) areaList.get(i)).getId()) {
					spinnerIndex_area = i;
				}
			}
			// 为Spinner设置选中项
			typeSpinner.setSelection(0, true);
			areaSpinner.setSelection(spinnerIndex_area, true);

			// Edit mode hides the ying1 row and the confirm button, while add mode below hides
			// ying2 and the save button, so only one action shows.
			layout5.setVisibility(View.GONE);
			// 取消加载功能；只使用保存功能
			confirmButton.setVisibility(View.GONE);
			explain.setText("摄 像 编 辑");
		} else {
			nameEdit.setText("");
			ipEdit.setText("192.168.0.0");
			saveButton.setVisibility(View.GONE);
			layout6.setVisibility(View.GONE);
			explain.setText("摄 像 加 载");
		}
		// 设置Spinner监听
		typeSpinner
				.setOnItemSelectedListener(new CameraTypeSelectListener(this,
						typeList));
		// Each spinner listener receives this activity and the source list, whose order matches
		// the spinner's entries.
		areaSpinner
				.setOnItemSelectedListener(new CameraRoomSelectListener(this,
						areaList));
		// 设置监听
		// 点击加载按钮
		confirmButton.setOnClickListener(new CameraSaveClickListener(this));

		// Save (edit mode) and confirm (add mode) use different listeners, each given this
		// activity.
		saveButton.setOnClickListener(new CameraSubSaveClickListener(this));

		cancelButton.setOnClickListener(new CameraSubEditBackClickListener(this));
	}

	/** The address in a camera URL, between "//" and the port's ":"; the form shows it, and the save checks compare it. */
	static String hostAddressOf(String url) {
		// Drops everything up to and including the first "//"; with no "//", indexOf gives -1 and
		// the cut starts at index 1.
		url = url.substring(url.indexOf("//") + 2, url.length());
		return url.substring(0, url.indexOf(":"));
	}

}
