/*
 * Runs an infrared remote screen. A one-row grid lists the hostManager.ircRecords entries whose
 * getBrightness() returns 1, and picking one sets selectedIndex. A ViewPager shows four pages,
 * taken from activities started inside this one, and every key on them is routed to onClick by
 * view ID. onClick turns the ID into a fixed command number and passes it with selectedIndex to
 * hostManager.learnIrCode or sendIrCode, chosen by studyMode, which the two mode buttons flip and
 * onResume resets. onCreate must fill pageViews before any key is bound, because the binders look
 * pages up by index 0 to 3.
 */
package com.lansalin.ui;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.adapter.IrcDeviceAdapter;
import com.lansalin.adapter.ViewPagerAdapter;
import com.lansalin.entity.RoomSettings;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IrcControlActivity extends CommonOnclickActivty implements View.OnClickListener ,View.OnLongClickListener{
	
	/**
	 * Shows remoteDevices in a single row; onCreate sets its width so that it holds exactly count
	 * columns plus the gaps between them.
	 */
	private GridView gridView;
	/**
	 * Refers to hostManager.ircRecords itself after onCreate.
	 */
	List ircRecords;
	private List studyList;
	/**
	 * Serves the pages of pageViews to viewPager in the order they were added.
	 */
	private ViewPagerAdapter pagerAdapter;
	/**
	 * Built in onCreate from remoteDevices, the per-cell layout params, screenWidth and gridMode.
	 */
	IrcDeviceAdapter gridAdapter;
	private Button backButton;
	/**
	 * btn02 and btn03. onClick and onResume swap their irc_close and irc_work backgrounds to show
	 * which value studyMode holds.
	 */
	private Button remoteModeButton, studyModeButton;
	/**
	 * Assigned by bindKeyButtons, which runs for page 0 and then for page 3. After onCreate these
	 * fields therefore point at page 3's buttons, while page 0's buttons keep the click listener
	 * already set on them.
	 */
	private Button keyButton3, keyButton4, keyButton5, keyButton6,keyButton7, keyButton8, keyButton9, keyButton10, keyButton11, 
	               keyButton12, keyButton13, keyButton14, keyButton15, keyButton16, keyButton17, keyButton18, keyButton19, keyButton20,
	               keyButton21,keyButton22,keyButton23,keyButton81,keyButton82,keyButton83,keyButton84,keyButton85,keyButton86,keyButton87,
	               keyButton88;//电视
	
/**
 * Keys of page 1, bound in onCreate. Their IDs map to command numbers 30 to 44 in onClick.
 */
private Button studyKeyButton1,studyKeyButton2,studyKeyButton3,studyKeyButton4,studyKeyButton5,studyKeyButton6,studyKeyButton7,studyKeyButton8,
               studyKeyButton9,studyKeyButton10,studyKeyButton11,studyKeyButton12,studyKeyButton13,studyKeyButton14,studyKeyButton15;//电视	               
	/**
	 * Holds the ircRecords entries whose getBrightness() is 1, in list order. It backs the grid
	 * and sets its column count.
	 */
	List remoteDevices = new ArrayList();
	/**
	 * The picked remote's id (GridItemClickListener); -1 until one is picked.
	 */
	protected int selectedIndex= -1;;
	/**
	 * Chooses learning (true) or sending (false) for every key. It is reset to false
	 * on each resume.
	 */
	protected boolean studyMode= false;;//学习按钮开
	/**
	 * Eighteen spinner items. Index 0 is a header label, and initTemperatureControls fills indices
	 * 1 to 17 with 16 ℃ up to 32 ℃.
	 */
	protected String[] coolTemps=new String[18];//Spinner控件数据
	/**
	 * Laid out the same way as coolTemps, for the second spinner.
	 */
	protected String[] heatTemps=new String[18];
	/**
	 * Page 2's two buttons, which send or learn commands 1 and 2.
	 */
	private Button controlButton1,controlButton2;//空调
	private TextView statusTextView1,statusTextView2;
	private Spinner coolTempSpinner,heatTempSpinner;
	/**
	 * Reassigned twice in initTemperatureControls, so afterwards it holds the adapter of
	 * heatTempSpinner.
	 */
	protected ArrayAdapter spinnerAdapter;
	/**
	 * Set to 1 here and passed to IrcDeviceAdapter when onCreate builds the grid.
	 */
	public int gridMode = 1;
	/** 页卡内容*/
	ViewPager viewPager;
	/** Tab页面列表*/
	private List pageViews;
	
	
	/**
	 * Handles every key on all four pages by view ID. In study mode a key learns its code
	 * (learnIrCode), otherwise sends it (sendIrCode), both with selectedIndex
	 * and a fixed command number for that key. selectedIndex is -1 until a remote is picked in the
	 * grid. A failure is only printed, and the press then has no other effect.
	 */
	public void onClick(View v)  
	{ 
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// An ID that matches no case leaves the press without effect. studyMode is read when the
		// key is pressed, so a mode change applies from the very next press.
		switch (v.getId()) {
		//------------------返回键监听器---------------------------
		case R.id.btn01:
			// With FLAG_ACTIVITY_CLEAR_TOP, if HomeActivity is already in the task, the activities
			// above it are closed; finish() then ends this screen as well.
			Intent intent3 = new Intent(this,HomeActivity.class);
			intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent3);
			// overridePendingTransition has to come right after startActivity to apply these close
			// animations to this switch.
			this.overridePendingTransition(R.anim.close_enter_right,R.anim.close_exit_right);
			finish();
		    break;		
		//------------------电视的按键的监听器---------------------------
		case R.id.button3:
            // Page 0 and page 3 share these IDs, so both pages use the same numbers: button3 uses
            // 12, button4 20, button5 22, button6 19, button7 21, button8 18, button9 11 and
            // button10 10.
            if (studyMode==true)
            {
				try {
					// Learning and sending for a key pass the same two arguments, selectedIndex
					// and the key's number; only the method called differs.
					hostManager.learnIrCode(selectedIndex, 12);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,12);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;
		case R.id.button5:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 22);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,22);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;
		case R.id.button6:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 19);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,19);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;
		case R.id.button7:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 21);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,21);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break; 
		case R.id.button4:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 20);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,20);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;
		case R.id.button8:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 18);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,18);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;
		case R.id.button9:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 11);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,11);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break; 
            case R.id.button10:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 10);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,10);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;             
		// button11 to button23 map to 17, 9, 16, 13, 23, 14, 24, 15, 25 and 26. After that come
		// button23 with 29, button21 with 27 and button22 with 28; the cases are not in ID order.
		case R.id.button11:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 17);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,17);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;
		case R.id.button12:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 9);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,9);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;  
            case R.id.button13:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 16);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,16);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;              
		case R.id.button14:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 13);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,13);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;
		case R.id.button15:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 23);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,23);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;  
            case R.id.button16:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 14);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,14);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;             
		case R.id.button17:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 24);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,24);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;
		case R.id.button18:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 15);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,15);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;  
            case R.id.button19:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 25);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,25);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;              
            case R.id.button20:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 26);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,26);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;              
            case R.id.button23:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 29);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,29);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;              
            case R.id.button21:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 27);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,27);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;              
            case R.id.button22:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 28);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,28);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;              
		// button81 to button88 use 1 to 8 in order. Further down, the irc_btn keys and the two
		// control buttons use these same numbers, so the value passed depends only on the ID and
		// never on the page.
		case R.id.button81:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 1);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,1);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;
            case R.id.button82:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex,2);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,2);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;             
		case R.id.button83:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 3);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,3);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;
		case R.id.button84:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 4);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,4);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;  
            case R.id.button85:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 5);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,5);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;              
		case R.id.button86:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 6);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,6);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;
		case R.id.button87:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 7);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,7);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;  
            case R.id.button88:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 8);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,8);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;   
            
            // Page 1 keys: buttonNa uses 29 + N. For example, button1a gives 30, button7a gives 36
            // and button15a gives 44.
            case R.id.button1a:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 30);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,30);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break; 
            
            case R.id.button2a:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 31);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,31);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break; 
			
		case R.id.button3a:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 32);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,32);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break; 
				            
            case R.id.button4a:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 33);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,33);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break; 
            
		case R.id.button5a:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 34);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,34);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break; 
				            
            case R.id.button6a:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 35);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,35);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break; 
            
		case R.id.button7a:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 36);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,36);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;  
				            
            case R.id.button8a:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 37);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,37);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break; 
            
		case R.id.button9a:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 38);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,38);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break; 
				            
            case R.id.button10a:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 39);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,39);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break; 
            
		case R.id.button11a:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 40);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,40);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;  
				            
            case R.id.button12a:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 41);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,41);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break; 
            
		case R.id.button13a:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 42);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,42);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;   
            case R.id.button14a:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 43);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,43);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break; 
				            
            case R.id.button15a:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 44);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,44);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break; 
            
            
            
		//-------------------------学习模式和遥控模式监听器------------------------
    	case R.id.btn02:
			// Remote mode. The active mode's button gets irc_close and the other gets irc_work,
			// the same pair onResume sets.
			studyMode=false;
			remoteModeButton.setBackgroundResource(R.drawable.irc_close);
			studyModeButton.setBackgroundResource(R.drawable.irc_work);
			break;
		case R.id.btn03:
			// Study mode. Every key case in this switch now calls learnIrCode, and onLongClick
			// sends nothing.
			studyMode=true;
			remoteModeButton.setBackgroundResource(R.drawable.irc_work);
			studyModeButton.setBackgroundResource(R.drawable.irc_close);
			break;
					
		// irc_btn1 to irc_btn7 use 1, 3, 5, 6, 7, 2 and 4 in that order, which is not the order of
		// their IDs.
		case R.id.irc_btn1:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 1);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,1);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;
		case R.id.irc_btn2:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 3);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,3);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;
		case R.id.irc_btn3:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 5);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,5);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;
		case R.id.irc_btn4:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 6);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,6);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;
		case R.id.irc_btn5:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 7);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,7);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;
		case R.id.irc_btn6:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 2);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,2);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;
		case R.id.irc_btn7:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 4);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,4);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;
			
		// The control buttons of page 2 use 1 and 2. Those numbers are shared with button81 and
		// button82 and with irc_btn1 and irc_btn6.
		case R.id.button_control01:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 1);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,1);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;
		case R.id.button_control02:
            if (studyMode==true)
            {
				try {
					hostManager.learnIrCode(selectedIndex, 2);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }else 
         	{
				try {
					hostManager.sendIrCode(selectedIndex,2);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
         	}
			break;
		}	
	}
	
	//绑定遥控页面按键并设置字号
	private void bindKeyButtons(View v) {
		// Integer division: a screenWidth of 1280 gives 25 px, because 25.6 is truncated. This
		// size is applied to button4 and to button8 through button88; button3, 5, 6 and 7 keep the
		// size from their layout.
		int textSize = screenWidth/50;
		
		// Every one of these 29 IDs must exist in v. Otherwise findViewById returns null and the
		// following setOnClickListener throws NullPointerException. Each call overwrites the
		// keyButton fields.
		keyButton3 = (Button) v.findViewById(R.id.button3);
		keyButton3.setOnClickListener(this);
		keyButton4 = (Button) v.findViewById(R.id.button4);
		keyButton4.setOnClickListener(this);
		keyButton4.setTextSize(COMPLEX_UNIT_PX,textSize);
		
		keyButton5 = (Button) v.findViewById(R.id.button5);
		keyButton5.setOnClickListener(this);
		keyButton6 = (Button) v.findViewById(R.id.button6);
		keyButton6.setOnClickListener(this);
		
		keyButton7 = (Button) v.findViewById(R.id.button7);
		keyButton7.setOnClickListener(this);
		keyButton8 = (Button) v.findViewById(R.id.button8);
		keyButton8.setOnClickListener(this);
		keyButton9 = (Button) v.findViewById(R.id.button9);
		keyButton9.setOnClickListener(this);
		
		keyButton10 = (Button) v.findViewById(R.id.button10);
		keyButton10.setOnClickListener(this);
		keyButton11 = (Button) v.findViewById(R.id.button11);
		keyButton11.setOnClickListener(this);
		keyButton12 = (Button) v.findViewById(R.id.button12);
		keyButton12.setOnClickListener(this);
		
		keyButton13 = (Button) v.findViewById(R.id.button13);
		keyButton13.setOnClickListener(this);
		keyButton14 = (Button) v.findViewById(R.id.button14);
		keyButton14.setOnClickListener(this);
		keyButton15 = (Button) v.findViewById(R.id.button15);
		keyButton15.setOnClickListener(this);
		
		keyButton16 = (Button) v.findViewById(R.id.button16);
		keyButton16.setOnClickListener(this);
		keyButton17 = (Button) v.findViewById(R.id.button17);
		keyButton17.setOnClickListener(this);
		keyButton18 = (Button) v.findViewById(R.id.button18);
		keyButton18.setOnClickListener(this);
		
		keyButton19 = (Button) v.findViewById(R.id.button19);
		keyButton19.setOnClickListener(this);
		keyButton20 = (Button) v.findViewById(R.id.button20);
		keyButton20.setOnClickListener(this);		
		keyButton21 = (Button) v.findViewById(R.id.button21);
		keyButton21.setOnClickListener(this);
		
		keyButton22 = (Button) v.findViewById(R.id.button22);
		keyButton22.setOnClickListener(this);
		keyButton23 = (Button) v.findViewById(R.id.button23);
		keyButton23.setOnClickListener(this);
		keyButton81 = (Button) v.findViewById(R.id.button81);
		keyButton81.setOnClickListener(this);
		keyButton82 = (Button) v.findViewById(R.id.button82);
		keyButton82.setOnClickListener(this);
		keyButton83 = (Button) v.findViewById(R.id.button83);
		keyButton83.setOnClickListener(this);
		keyButton84 = (Button) v.findViewById(R.id.button84);
		keyButton84.setOnClickListener(this);
		keyButton85 = (Button) v.findViewById(R.id.button85);
		keyButton85.setOnClickListener(this);
		keyButton86 = (Button) v.findViewById(R.id.button86);
		keyButton86.setOnClickListener(this);
		keyButton87 = (Button) v.findViewById(R.id.button87);
		keyButton87.setOnClickListener(this);
		keyButton88 = (Button) v.findViewById(R.id.button88);
		keyButton88.setOnClickListener(this);
		
		
		// == compares object identity, so this holds only for the page 3 view object itself.
		// pageViews must already contain four pages, or get(3) throws IndexOutOfBoundsException.
		if(v==pageViews.get(3))
		{
			// These ten keys are exactly the cases that onLongClick handles.
			keyButton3.setOnLongClickListener(this);
			keyButton5.setOnLongClickListener(this);
			keyButton6.setOnLongClickListener(this);
			keyButton7.setOnLongClickListener(this);
			keyButton8.setOnLongClickListener(this);
			keyButton9.setOnLongClickListener(this);
			keyButton12.setOnLongClickListener(this);
			keyButton14.setOnLongClickListener(this);	
			keyButton15.setOnLongClickListener(this);
			keyButton18.setOnLongClickListener(this);
	    }
		
		
		
		keyButton8.setTextSize(COMPLEX_UNIT_PX,textSize);
		keyButton9.setTextSize(COMPLEX_UNIT_PX,textSize);
		keyButton10.setTextSize(COMPLEX_UNIT_PX,textSize);
		keyButton11.setTextSize(COMPLEX_UNIT_PX,textSize);
		keyButton12.setTextSize(COMPLEX_UNIT_PX,textSize);
		keyButton13.setTextSize(COMPLEX_UNIT_PX,textSize);
		keyButton14.setTextSize(COMPLEX_UNIT_PX,textSize);
		keyButton15.setTextSize(COMPLEX_UNIT_PX,textSize);
		keyButton16.setTextSize(COMPLEX_UNIT_PX,textSize);
		keyButton17.setTextSize(COMPLEX_UNIT_PX,textSize);
		keyButton18.setTextSize(COMPLEX_UNIT_PX,textSize);
		keyButton19.setTextSize(COMPLEX_UNIT_PX,textSize);
		keyButton20.setTextSize(COMPLEX_UNIT_PX,textSize);
		keyButton21.setTextSize(COMPLEX_UNIT_PX,textSize);
		keyButton22.setTextSize(COMPLEX_UNIT_PX,textSize);
		keyButton23.setTextSize(COMPLEX_UNIT_PX,textSize);	
		keyButton81.setTextSize(COMPLEX_UNIT_PX,textSize);
		keyButton82.setTextSize(COMPLEX_UNIT_PX,textSize);
		keyButton83.setTextSize(COMPLEX_UNIT_PX,textSize);
		keyButton84.setTextSize(COMPLEX_UNIT_PX,textSize);
		keyButton85.setTextSize(COMPLEX_UNIT_PX,textSize);
		keyButton86.setTextSize(COMPLEX_UNIT_PX,textSize);
		keyButton87.setTextSize(COMPLEX_UNIT_PX,textSize);
		keyButton88.setTextSize(COMPLEX_UNIT_PX,textSize);
		
	}
	private void initTemperatureControls() {
		// Index 0 holds the header label. The loop then fills indices 1 to 17 from temp, starting
		// at 16: i = 1 gives "16 ℃" and i = 17 gives "32 ℃".
		coolTemps[0]="制冷温度调节";
		heatTemps[0]="制热温度调节";
		int temp=16;
		for(int i=1;i<18;i++)
		{
			coolTemps[i]=temp+" ℃";
			heatTemps[i]=temp+" ℃";
			temp++;
		}
		// Page 2 must already be in pageViews and must contain every ID looked up below, or the
		// calls on the returned views throw NullPointerException.
		View  v2 = (View) pageViews.get(2);
		controlButton1 = (Button) v2.findViewById(R.id.button_control01);
		controlButton1.setOnClickListener(this);
		// screenWidth/45 is 28 px at a width of 1280; the two status texts use screenWidth/40,
		// which is 32 px.
		controlButton1.setTextSize(COMPLEX_UNIT_PX,screenWidth/45);
		controlButton2 = (Button) v2.findViewById(R.id.button_control02);
		controlButton2.setOnClickListener(this);
		controlButton2.setTextSize(COMPLEX_UNIT_PX,screenWidth/45);
		statusTextView1 = (TextView)v2.findViewById(R.id.textview01);
		statusTextView1.setTextSize(COMPLEX_UNIT_PX,screenWidth/40);
		statusTextView2 = (TextView)v2.findViewById(R.id.textview02);
		statusTextView2.setTextSize(COMPLEX_UNIT_PX,screenWidth/40);
		coolTempSpinner = (Spinner) v2.findViewById(R.id.spinner01);
		heatTempSpinner = (Spinner) v2.findViewById(R.id.spinner02);
		
		// Each spinner gets its own adapter over its own array. Rows come from simple_spinner_item
		// and drop-down rows from act_spinner.
		spinnerAdapter=new ArrayAdapter<String>(this.getApplicationContext(),
				android.R.layout.simple_spinner_item, coolTemps);
		spinnerAdapter.setDropDownViewResource(R.layout.act_spinner);
		coolTempSpinner.setAdapter(spinnerAdapter);
		// The two spinners report selections to different listener classes, and each listener is
		// given this activity.
		coolTempSpinner.setOnItemSelectedListener(new CoolTempSelectListener(this));

		spinnerAdapter=new ArrayAdapter<String>(this.getApplicationContext(),
				android.R.layout.simple_spinner_item, heatTemps);
		spinnerAdapter.setDropDownViewResource(R.layout.act_spinner);
		heatTempSpinner.setAdapter(spinnerAdapter);
		heatTempSpinner.setOnItemSelectedListener(new IrcItemSelectedListener(this));
	}	
	
	//------------------oncreat---------------------	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so the content view is already in place while
		// the superclass's onCreate runs.
		setContentView(R.layout.irc_view_control);
		super.onCreate(savedInstanceState);
		// This is the same list object held by hostManager, not a copy. The loop below fails if
		// ircRecords is null.
		ircRecords = hostManager.ircRecords;
		
		// remoteDevices is created with each instance, so this starts the filter from an empty
		// list.
		if(remoteDevices != null){
			remoteDevices.clear();
		}
		
		Iterator iter = ircRecords.iterator();
		while (iter.hasNext()) {
			// Every element of ircRecords must be a RoomSettings, or this cast throws
			// ClassCastException. ircRecords itself is only read, not changed.
			RoomSettings deviceBean = (RoomSettings) iter.next();
			if(deviceBean.getBrightness()==1){
				System.out.println("遥控类型>>>>>>"+deviceBean.getBrightness());
				remoteDevices.add(deviceBean);
			}
		}
		System.out.println(ircRecords.size()+"-------");
		gridView = (GridView) this.findViewById(R.id.activity_ircgrid);
		// A transparent selector hides the pressed or selected highlight on grid cells.
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));// 选中背景设置透明
		// Cell size in pixels: on a 1280 by 800 screen each cell is 116 wide and 133 tall.
		AbsListView.LayoutParams params2 = new AbsListView.LayoutParams((screenWidth/11), screenHeight/6);
		gridAdapter = new IrcDeviceAdapter(this, remoteDevices, params2, screenWidth, gridMode);
		gridView.setAdapter(gridAdapter);	
		
		int count = remoteDevices.size();	
		DisplayMetrics dm = new DisplayMetrics();// 获取分辨率
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		int densityDpi = dm.densityDpi;
		// The total width is count columns of width/10 plus count - 1 gaps of width/30, matching
		// setColumnWidth and setHorizontalSpacing below. With width 1280 and 3 remotes: 3*1280/10
		// = 384 plus 2*1280/30 = 85, giving 469 px. One remote gives 128 px.
		int allWidth = count * width/10 + (count-1)*width/30;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(allWidth, AbsListView.LayoutParams.WRAP_CONTENT);
		gridView.setLayoutParams(params);// param是根据前面的代码得到的LinearLayout.LayoutParams对象
		gridView.setColumnWidth(width /10);// 设置每列宽度
		gridView.setHorizontalSpacing(width /30);// 设置相邻列间的距离
		// NO_STRETCH keeps each column at width/10, so the width computed above still fits
		// exactly.
		gridView.setStretchMode(GridView.NO_STRETCH);
		// Using count as the column count places every remote in one row.
		gridView.setNumColumns(count);// 设置列数量
		gridView.setOnItemClickListener(new GridItemClickListener(this));
		viewPager = (ViewPager) this.findViewById(R.id.linearlayout2);
		pageViews = new ArrayList();
		LayoutInflater inflater =LayoutInflater.from(this);
		// Each page is the decor view of an activity started inside this one under its own id: a,
		// b, c or e. The order of the adds fixes the indices used later: 0 is TvControlActivity, 1
		// TvControlActivityNum, 2 airConditioningControlActivity and 3 MusicControlActivity.
		View  view1  =  getLocalActivityManager().startActivity("a",new Intent(this,TvControlActivity.class)).getDecorView();
		pageViews.add(view1);
		View  view2  =  getLocalActivityManager().startActivity("b",new Intent(this,TvControlActivityNum.class)).getDecorView();
		pageViews.add(view2);
		View  view3  =  getLocalActivityManager().startActivity("c",new Intent(this,airConditioningControlActivity.class)).getDecorView();
		pageViews.add(view3);
		View  view4  =  getLocalActivityManager().startActivity("e",new Intent(this,MusicControlActivity.class)).getDecorView();
		pageViews.add(view4);			
		pagerAdapter = new ViewPagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);
		// PageChangeListener is given this activity, so it can reach the fields above when the
		// page changes.
		viewPager.setOnPageChangeListener(new PageChangeListener(this));

		backButton = (Button)this.findViewById(R.id.btn01);
		backButton.setOnClickListener(this);
		remoteModeButton = (Button)this.findViewById(R.id.btn02);
		remoteModeButton.setOnClickListener(this);
		// Both mode buttons get their labels and white text here, and are sized to screenWidth/45
		// a few lines below.
		remoteModeButton.setText("遥控模式");
		remoteModeButton.setTextColor(Color.WHITE);
		
		studyModeButton = (Button)this.findViewById(R.id.btn03);
		studyModeButton.setOnClickListener(this);
		studyModeButton.setText("学习模式");
		studyModeButton.setTextColor(Color.WHITE);
		remoteModeButton.setTextSize(COMPLEX_UNIT_PX,screenWidth/45);
		studyModeButton.setTextSize(COMPLEX_UNIT_PX,screenWidth/45);
		
		// Three containers are sized from the screen. irc_i1 is screenWidth/6 wide, irc_i2 and
		// irc_i3 are screenWidth/9, and all are screenHeight/9 tall; at 1280 by 800 that is 213,
		// 142 and 88 px.
		LinearLayout irc_i1=(LinearLayout) this.findViewById(R.id.irc_i1);
		irc_i1.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/6, screenHeight/9));	
		LinearLayout irc_i2=(LinearLayout) this.findViewById(R.id.irc_i2);
		irc_i2.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/9, screenHeight/9));	
		LinearLayout irc_i3=(LinearLayout) this.findViewById(R.id.irc_i3);
		irc_i3.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/9, screenHeight/9));	
		// This must run only after all four pages have been added, because bindKeyButtons reads
		// pageViews.get(3).
		this.bindKeyButtons((View) pageViews.get(0));
		// The same screenWidth/50 size that bindKeyButtons uses, here applied to all fifteen keys
		// of page 1.
		int textSize = screenWidth/50;
		
		/////////////////////////////////////////////////////
		View  v2a = (View) pageViews.get(1);

		// Page 1 must contain button1a through button15a, or setOnClickListener throws
		// NullPointerException.
		studyKeyButton1 = (Button) v2a.findViewById(R.id.button1a);
		studyKeyButton1.setOnClickListener(this);
		studyKeyButton2 = (Button) v2a.findViewById(R.id.button2a);
		studyKeyButton2.setOnClickListener(this);
		studyKeyButton3 = (Button) v2a.findViewById(R.id.button3a);
		studyKeyButton3.setOnClickListener(this);
		studyKeyButton4 = (Button) v2a.findViewById(R.id.button4a);
		studyKeyButton4.setOnClickListener(this);	
		studyKeyButton5 = (Button) v2a.findViewById(R.id.button5a);
		studyKeyButton5.setOnClickListener(this);
		studyKeyButton6 = (Button) v2a.findViewById(R.id.button6a);
		studyKeyButton6.setOnClickListener(this);
		studyKeyButton7 = (Button) v2a.findViewById(R.id.button7a);
		studyKeyButton7.setOnClickListener(this);
		studyKeyButton8 = (Button) v2a.findViewById(R.id.button8a);
		studyKeyButton8.setOnClickListener(this);
		studyKeyButton9 = (Button) v2a.findViewById(R.id.button9a);
		studyKeyButton9.setOnClickListener(this);
		studyKeyButton10 = (Button) v2a.findViewById(R.id.button10a);
		studyKeyButton10.setOnClickListener(this);
		studyKeyButton11 = (Button) v2a.findViewById(R.id.button11a);
		studyKeyButton11.setOnClickListener(this);
		studyKeyButton12 = (Button) v2a.findViewById(R.id.button12a);
		studyKeyButton12.setOnClickListener(this);
		studyKeyButton13 = (Button) v2a.findViewById(R.id.button13a);
		studyKeyButton13.setOnClickListener(this);
		studyKeyButton14 = (Button) v2a.findViewById(R.id.button14a);
		studyKeyButton14.setOnClickListener(this);
		studyKeyButton15 = (Button) v2a.findViewById(R.id.button15a);
		studyKeyButton15.setOnClickListener(this);
		
		//------------------------------------------------------		
		studyKeyButton1.setTextSize(COMPLEX_UNIT_PX,textSize);
		studyKeyButton2.setTextSize(COMPLEX_UNIT_PX,textSize);
		studyKeyButton3.setTextSize(COMPLEX_UNIT_PX,textSize);
		studyKeyButton4.setTextSize(COMPLEX_UNIT_PX,textSize);
		studyKeyButton5.setTextSize(COMPLEX_UNIT_PX,textSize);
		studyKeyButton6.setTextSize(COMPLEX_UNIT_PX,textSize);
		studyKeyButton7.setTextSize(COMPLEX_UNIT_PX,textSize);
		studyKeyButton8.setTextSize(COMPLEX_UNIT_PX,textSize);
		studyKeyButton9.setTextSize(COMPLEX_UNIT_PX,textSize);
		
		studyKeyButton10.setTextSize(COMPLEX_UNIT_PX,textSize);
		studyKeyButton11.setTextSize(COMPLEX_UNIT_PX,textSize);
		studyKeyButton12.setTextSize(COMPLEX_UNIT_PX,textSize);
		studyKeyButton13.setTextSize(COMPLEX_UNIT_PX,textSize);
		studyKeyButton14.setTextSize(COMPLEX_UNIT_PX,textSize);
		studyKeyButton15.setTextSize(COMPLEX_UNIT_PX,textSize);

		// Reads pageViews.get(2), so it also depends on the pages being in place.
		this.initTemperatureControls();
		// Second binding: page 3's keys replace page 0's in the keyButton fields, and the ten keys
		// listed in bindKeyButtons also get long-click listeners.
		this.bindKeyButtons((View) pageViews.get(3));
		// Asks the user to pick a remote, because every key press passes selectedIndex.
		this.showToast(" 请选择遥控器  ");
	}	

	//遥控模式长按连发
    public boolean onLongClick(View v) 
    {  
     // Handles the ten page 3 keys that have long-click listeners. In remote mode each key sends
     // its click number four times in a row; for example, button3 sends 12 four times. In study
     // mode nothing is sent. Returning true consumes the long press, so no click follows it, and
     // in study mode a long press therefore neither learns nor sends.
     switch (v.getId())
        {  
        case R.id.button3:
            if (studyMode==false){
                // All four sends share one try block, so if one of them throws, the remaining
                // sends are skipped.
                try {
					hostManager.sendIrCode(selectedIndex,12);
					hostManager.sendIrCode(selectedIndex,12);
					hostManager.sendIrCode(selectedIndex,12);
				    hostManager.sendIrCode(selectedIndex,12);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }  
           break;
        case R.id.button5:
            if (studyMode==false)
            {
				try {
					hostManager.sendIrCode(selectedIndex,22);
					hostManager.sendIrCode(selectedIndex,22);
					hostManager.sendIrCode(selectedIndex,22);
				    hostManager.sendIrCode(selectedIndex,22);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
            }
          break;
        case R.id.button6:
                 if (studyMode==false){
						try {
							hostManager.sendIrCode(selectedIndex,19);
							hostManager.sendIrCode(selectedIndex,19);
							hostManager.sendIrCode(selectedIndex,19);
						    hostManager.sendIrCode(selectedIndex,19);
						} catch (RuntimeException e) {
							e.printStackTrace();
						}
                 }
          break;
        case R.id.button7:
        	if (studyMode==false){
					try {
						hostManager.sendIrCode(selectedIndex,21);
						hostManager.sendIrCode(selectedIndex,21);
						hostManager.sendIrCode(selectedIndex,21);
					    hostManager.sendIrCode(selectedIndex,21);
					} catch (RuntimeException e) {
						e.printStackTrace();
					}
        	}
          break;
        case R.id.button8:
       	if (studyMode==false){
					try {
						hostManager.sendIrCode(selectedIndex,18);
						hostManager.sendIrCode(selectedIndex,18);
						hostManager.sendIrCode(selectedIndex,18);
					    hostManager.sendIrCode(selectedIndex,18);
					} catch (RuntimeException e) {
						e.printStackTrace();
					}
       	}
         break;
        case R.id.button9:
         	if (studyMode==false){
					try {
						hostManager.sendIrCode(selectedIndex,11);
						hostManager.sendIrCode(selectedIndex,11);
						hostManager.sendIrCode(selectedIndex,11);
					    hostManager.sendIrCode(selectedIndex,11);
					} catch (RuntimeException e) {
						e.printStackTrace();
					}
         	}
         break;
        case R.id.button12:
           	if (studyMode==false){
					try {
						hostManager.sendIrCode(selectedIndex,9);
						hostManager.sendIrCode(selectedIndex,9);
						hostManager.sendIrCode(selectedIndex,9);
					    hostManager.sendIrCode(selectedIndex,9);
					} catch (RuntimeException e) {
						e.printStackTrace();
					}
           	}
         break;
        case R.id.button14:
            if (studyMode==false){
					try {
						hostManager.sendIrCode(selectedIndex,13);
						hostManager.sendIrCode(selectedIndex,13);
						hostManager.sendIrCode(selectedIndex,13);
					    hostManager.sendIrCode(selectedIndex,13);
					} catch (RuntimeException e) {
						e.printStackTrace();
					}
            }
         break;
        case R.id.button15:
            if (studyMode==false){
					try {
						hostManager.sendIrCode(selectedIndex,23);
						hostManager.sendIrCode(selectedIndex,23);
						hostManager.sendIrCode(selectedIndex,23);
					    hostManager.sendIrCode(selectedIndex,23);
					} catch (RuntimeException e) {
						e.printStackTrace();
					}
            }
         break;
        case R.id.button18:
            if (studyMode==false){
					try {
						hostManager.sendIrCode(selectedIndex,15);
						hostManager.sendIrCode(selectedIndex,15);
						hostManager.sendIrCode(selectedIndex,15);
					    hostManager.sendIrCode(selectedIndex,15);
					} catch (RuntimeException e) {
						e.printStackTrace();
					}
            }
         break;
		}
		return true;
    }
   
	@Override
	protected void onResume() {
		// Every resume starts in remote mode, so returning to this screen never issues learn calls
		// until study mode is chosen again; the mode buttons show it as btn02 does.
		studyMode =false;
		// The two mode buttons are assigned in onCreate, which Android runs before onResume.
		remoteModeButton.setBackgroundResource(R.drawable.irc_close);
		studyModeButton.setBackgroundResource(R.drawable.irc_work);
		super.onResume();
	}
}
