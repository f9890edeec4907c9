package com.lansalin.ui;

import android.os.Bundle;
import android.widget.Button;

import com.lansalin.R;

/**
 * Playback screen that binds eight buttons from the video_playback layout (photo view, video view,
 * capture, record and four direction keys), each to its own click listener built with this
 * activity.
 */
public class VideoPlayBackActivity extends CommonOnclickActivty {

	/**
	 * The fields keep the looked-up buttons for the activity's lifetime; each listener receives
	 * only the activity, not its button.
	 */
	private Button photoViewButton;
	private Button videoViewButton;
	private Button takePicturesButton;
	private Button videotapeButton;
	private Button keyUpButton;
	private Button keyLeftButton;
	private Button keyRightButton;
	private Button keyDownButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before the base onCreate, so the views already exist when it and
		// bindDeviceButtons run.
		setContentView(R.layout.video_playback);
		super.onCreate(savedInstanceState);
		bindDeviceButtons();
		photoViewButton = (Button)findViewById(R.id.playback_photo_view);
		photoViewButton.setOnClickListener(new VideoPlayBackNoOpClickListener(this));
		videoViewButton = (Button)findViewById(R.id.playback_video_view);
		videoViewButton.setOnClickListener(new VideoPlayBackVideoViewClickListener(this));
		takePicturesButton = (Button)findViewById(R.id.playback_taking_pictures);
		takePicturesButton.setOnClickListener(new VideoPlayBackTakePicturesClickListener(this));
		videotapeButton = (Button)findViewById(R.id.playback_videotape);
		videotapeButton.setOnClickListener(new VideoPlayBackVideotapeClickListener(this));
		keyUpButton  = (Button)findViewById(R.id.playback_key_control_up);
		keyUpButton.setOnClickListener(new VideoPlayBackKeyUpClickListener(this));
		keyLeftButton   = (Button)findViewById(R.id.playback_key_control_left);
		keyLeftButton.setOnClickListener(new VideoPlayBackKeyLeftClickListener(this));
		keyRightButton    = (Button)findViewById(R.id.playback_key_control_right);
		keyRightButton.setOnClickListener(new VideoPlaybackIdleClickListener(this));
		keyDownButton     = (Button)findViewById(R.id.playback_key_control_down);
		keyDownButton.setOnClickListener(new VideoPlaybackPlaceholderClickListener(this));
	}
}
