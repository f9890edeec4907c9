/*
 * Reacts to a pick in a list of options on the control screen: it restyles the chosen row's text
 * and, for positions 1 to 17, learns or sends one infrared code for the device at
 * activity.selectedIndex. The activity's studyMode flag, read on each pick, chooses learning over
 * sending, and hostManager does the work. A RuntimeException from hostManager is caught per case
 * and printed instead of leaving the callback.
 */
package com.lansalin.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lansalin.R;

import java.io.UnsupportedEncodingException;

//	***************************************************
//	class name：CoolTempSelectListener
//	Desc：下拉选项选择监听，按所选项学习或发送对应红外码
//***************************************************

final class CoolTempSelectListener implements AdapterView.OnItemSelectedListener {
	/**
	 * The activity's studyMode, selectedIndex and hostManager are read anew on every pick, so
	 * changes made there apply to the next one.
	 */
	final IrcControlActivity activity;
	
	CoolTempSelectListener(IrcControlActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		/* 设置所选项的显示样式 */
		TextView tvTem = (TextView) view;
		
		// The selected view can be null; styling is then skipped, but the code for the position is
		// still learnt or sent.
		if(tvTem!=null){
			// Unit 0 is pixels, so the text is a fiftieth of the screen width; a width of 1080
			// gives about 21 px.
			tvTem.setTextSize(0, IrcControlActivity.screenWidth/50);
			tvTem.setTextColor(activity.getResources().getColor(R.color.black)); // 设置颜色
		}
		
		// Debug print of the raw position, made before the switch, even for positions that trigger
		// nothing.
		System.out.println(position + "++++++++");
		// Each case passes 0x1d plus the position as the code: position 1 gives 0x1e and position
		// 17 gives 0x2e. Position 0 and positions above 17 match no case, so picking them learns
		// and sends nothing.
		switch (position) {
		case 1:

			try {
				// True records an incoming code under this slot; false transmits the code already
				// stored for it.
				if(activity.studyMode){
					activity.hostManager.learnIrCode(activity.selectedIndex, 0x1e);
				}else{
					activity.hostManager.sendIrCode(activity.selectedIndex, 0x1e);
				}
			} catch (RuntimeException e) {
				// A failure is only printed; nothing is learnt or sent, and the
				// selection still changes.
				e.printStackTrace();
			}
			break;
		// Same learn-or-send pattern as case 1, one code higher; the later cases keep stepping by
		// one up to 0x2e.
		case 2:
			try {
				if(activity.studyMode){
					activity.hostManager.learnIrCode(activity.selectedIndex, 0x1f);
				}else{
					activity.hostManager.sendIrCode(activity.selectedIndex, 0x1f);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			break;
		case 3:
			try {
				if(activity.studyMode){
					activity.hostManager.learnIrCode(activity.selectedIndex, 0x20);
				}else{
					activity.hostManager.sendIrCode(activity.selectedIndex, 0x20);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			break;
		case 4:
			try {
				if(activity.studyMode){
					activity.hostManager.learnIrCode(activity.selectedIndex, 0x21);
				}else{
					activity.hostManager.sendIrCode(activity.selectedIndex, 0x21);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			break;
		case 5:
			try {
				if(activity.studyMode){
					activity.hostManager.learnIrCode(activity.selectedIndex, 0x22);
				}else{
					activity.hostManager.sendIrCode(activity.selectedIndex, 0x22);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			break;
		case 6:
			try {
				if(activity.studyMode){
					activity.hostManager.learnIrCode(activity.selectedIndex, 0x23);
				}else{
					activity.hostManager.sendIrCode(activity.selectedIndex, 0x23);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			break;
		case 7:
			try {
				if(activity.studyMode){
					activity.hostManager.learnIrCode(activity.selectedIndex, 0x24);
				}else{
					activity.hostManager.sendIrCode(activity.selectedIndex, 0x24);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			break;
		case 8:
			try {
				if(activity.studyMode){
					activity.hostManager.learnIrCode(activity.selectedIndex, 0x25);
				}else{
					activity.hostManager.sendIrCode(activity.selectedIndex, 0x25);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			break;
		case 9:
			try {
				if(activity.studyMode){
					activity.hostManager.learnIrCode(activity.selectedIndex, 0x26);
				}else{
					activity.hostManager.sendIrCode(activity.selectedIndex, 0x26);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			break;
		case 10:
			try {
				if(activity.studyMode){
					activity.hostManager.learnIrCode(activity.selectedIndex, 0x27);
				}else{
					activity.hostManager.sendIrCode(activity.selectedIndex, 0x27);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			break;
		case 11:
			try {
				if(activity.studyMode){
					activity.hostManager.learnIrCode(activity.selectedIndex, 0x28);
				}else{
					activity.hostManager.sendIrCode(activity.selectedIndex, 0x28);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			break;
		case 12:
			try {
				if(activity.studyMode){
					activity.hostManager.learnIrCode(activity.selectedIndex, 0x29);
				}else{
					activity.hostManager.sendIrCode(activity.selectedIndex, 0x29);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			break;
		case 13:
			try {
				if(activity.studyMode){
					activity.hostManager.learnIrCode(activity.selectedIndex, 0x2a);
				}else{
					activity.hostManager.sendIrCode(activity.selectedIndex, 0x2a);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			break;
		case 14:
			try {
				if(activity.studyMode){
					activity.hostManager.learnIrCode(activity.selectedIndex, 0x2b);
				}else{
					activity.hostManager.sendIrCode(activity.selectedIndex, 0x2b);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			break;
		case 15:
			try {
				if(activity.studyMode){
					activity.hostManager.learnIrCode(activity.selectedIndex, 0x2c);
				}else{
					activity.hostManager.sendIrCode(activity.selectedIndex, 0x2c);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			break;
		case 16:
			try {
				if(activity.studyMode){
					activity.hostManager.learnIrCode(activity.selectedIndex, 0x2d);
				}else{
					activity.hostManager.sendIrCode(activity.selectedIndex, 0x2d);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			break;
		case 17:
			try {
				if(activity.studyMode){
					activity.hostManager.learnIrCode(activity.selectedIndex, 0x2e);
				}else{
					activity.hostManager.sendIrCode(activity.selectedIndex, 0x2e);
				}
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			break;
		}
	}

	/**
	 * Clearing the selection does nothing, and a code already learnt or sent stays as it is.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
}
