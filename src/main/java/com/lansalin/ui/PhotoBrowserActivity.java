/*
 * Shows a photo browser screen: a four-column grid filled with eight copies of one drawable, plus
 * view, capture, record and four direction buttons. Each button gets its own listener object that
 * is handed this activity, so the click behaviour lives in those listener classes rather than
 * here. The layout is set before the base onCreate runs and before any view is looked up, and
 * bindDeviceButtons runs before this screen's own buttons are wired.
 */
package com.lansalin.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import com.lansalin.R;
import com.lansalin.adapter.IconAdapter;

public class PhotoBrowserActivity extends CommonOnclickActivty  {

	private Button photoViewButton;
	/** 视频查看按钮 */
	private Button videoViewButton;
	/** 拍摄图片按钮 */
	private Button takePicturesButton;
	/** 录像按钮 */
	private Button videotapeButton;
	/** 云台控制键：上 */
	private Button upButton;
	/** 云台控制键：左 */
	private Button leftButton;
	/** 云台控制键：右 */
	private Button rightButton;
	/** 云台控制键：下 */
	private Button downButton;
	private GridView gridView;
	private List photos;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 setContentView(R.layout.photo_browser);
		 super.onCreate(savedInstanceState);
		// Runs after the base onCreate, so anything that call needs from the base class is already
		// set up.
		bindDeviceButtons();
		 photoViewButton = (Button) findViewById(R.id.photobroswer_photo_view);
		photoViewButton
				.setOnClickListener(new PhotoBrowserPhotoViewClickListener(this));
		
		videoViewButton = (Button) findViewById(R.id.photobroswer_video_view);
		videoViewButton
				.setOnClickListener(new PhotoBrowserVideoViewClickListener(this));
		

		takePicturesButton = (Button) findViewById(
				R.id.photobroswer_taking_pictures);
		takePicturesButton.setOnClickListener(
				new PhotoBrowserTakePicturesClickListener(this));

		videotapeButton = (Button) findViewById(R.id.photobroswer_videotape);
		videotapeButton.setOnClickListener(new PhotoBrowserVideotapeClickListener(this));

		upButton = (Button) findViewById(R.id.photobroswer_key_control_up);
		upButton.setOnClickListener(new PhotoBrowserUpClickListener(this));

		leftButton = (Button) findViewById(R.id.photobroswer_key_control_left);
		leftButton.setOnClickListener(new PhotoBrowserLeftClickListener(this));

		rightButton = (Button) findViewById(R.id.photobroswer_key_control_right);
		rightButton.setOnClickListener(new PhotoBrowserRightClickListener(this));

		downButton = (Button) findViewById(R.id.photobroswer_key_control_down);
		downButton.setOnClickListener(new PhotoBrowserDownClickListener(this));
		
		
		gridView= (GridView) findViewById(R.id.photo_browser_gv);
		
		// This local list shadows the field of the same name until it is stored below; it holds
		// eight resource ids of the same drawable, so with four columns the grid shows two full
		// rows.
		List<Integer> photos= new ArrayList<Integer>();
		for(int i=0;i<8;i++)
		{
		photos.add(R.drawable.photo_browser_1);
		}
		
		
		this.photos=photos;
		gridView.setNumColumns(4); 
		// The adapter receives the list of drawable resource ids now held in the field.
		IconAdapter adapter= new IconAdapter(this,this.photos);
		gridView.setAdapter(adapter);
		
		
	}



}
