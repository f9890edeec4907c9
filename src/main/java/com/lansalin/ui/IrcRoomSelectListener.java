/*
 * Keeps activity.roomId in step with the room picked from a list of room names, so that later add
 * or update calls use it; the Area list given at construction is searched on each pick.
 */
package com.lansalin.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.entity.Area;

import java.util.ArrayList;

//	***************************************************
//	class name：IrcRoomSelectListener
//	Desc：设备区域选择监听事件
//***************************************************
final class IrcRoomSelectListener implements AdapterView.OnItemSelectedListener {
	final IRCSetEditActivity activity;
	private final ArrayList rooms;
	
	IrcRoomSelectListener(IRCSetEditActivity activity, ArrayList rooms) {
		this.activity = activity;
		this.rooms = rooms;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		/* 设置所选项的显示样式 */
		TextView tv = (TextView) view;
		tv.setTextColor(activity.getResources().getColor(R.color.black)); // 设置颜色
		tv.setTextSize(0, IRCSetEditActivity.screenWidth/45);
		// No break: if several names are identical (==) to roomNames[position] the last wins, and
		// if none is, roomId keeps its old value.
		for (int i = 0; i < rooms.size(); i++) {
			if (((Area)rooms.get(i)).getName() == activity.roomNames[position]) {
				// The id goes through its string form, so an id of 12 gives 12 and a non-numeric
				// id throws NumberFormatException.
				activity.roomId = Integer.parseInt(((Area)rooms
						.get(i)).getId() + "");
			}			
		}
		System.out.println("红外房间列表" + activity.roomId);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
