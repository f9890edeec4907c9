/*
 * Plays a device's media in the dialog's VideoView when the play button is clicked, using the path
 * stored on the entity as the URI.
 */
package com.lansalin.dialog;

import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.lansalin.entity.DeviceInfo;

final class VideoPlayListener implements View.OnClickListener {

	private final VideoView videoView;	
	private final DeviceInfo entity;
	
	VideoPlayListener(DeviceInfo entity, VideoView videoView){
		this.entity = entity;
		this.videoView = videoView;
	}
	
	@Override
	public void onClick(View view) {
		// The URI is parsed on each click, and a new MediaController on the shared DialogHelper
		// context is attached before playback starts.
		Uri uri = Uri.parse(entity.getImagePath());
		videoView.setVideoURI(uri);
		videoView.setMediaController(new MediaController(DialogHelper.context));
		videoView.requestFocus();
		videoView.start();
	}

}
