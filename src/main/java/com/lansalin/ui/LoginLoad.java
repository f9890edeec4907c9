/*
 * Shows a loading screen with a visible progress bar and a title sized to the display, and
 * registers itself with AppExitHelper. It then passes an OpenAnimRouteHandler to a new
 * UdpBroadcaster. On restart, a ZoomRouteHandler replaces that handler and another broadcaster is
 * created.
 */
package com.lansalin.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lansalin.R;

public class LoginLoad extends Activity {

	 private Handler loadHandler;  //Handler
	 private TextView titleText;   //Text Title
	 private ProgressBar progressBar;
	/**
	 * Called when the activity is first created.
	 *
	 * @param savedInstanceState If the activity is being re-initialized after
	 *     previously being shut down then this Bundle contains the data it most
	 *     recently supplied in onSaveInstanceState(Bundle).  Note: Otherwise it is null.
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
	 super.onCreate(savedInstanceState);
		
	 setContentView(R.layout.activity_load_login);

	 final com.lansalin.dialog.AppExitHelper appHelper = com.lansalin.dialog.AppExitHelper.getInstance();
	 appHelper.addActivity(this);
	 
	 //Connect it in the layout
	 titleText = (TextView) findViewById(R.id.test01);
	 progressBar = (ProgressBar) findViewById(R.id.gress);
	 progressBar.setVisibility(android.view.View.VISIBLE);
	 
	 //Change font size
	 WindowManager wm = this.getWindowManager();
	 int height = wm.getDefaultDisplay().getHeight();
	 // setTextSize(float) uses scaled pixels, so a 1080 px tall display gives 1080/22 = 49 sp.
	 titleText.setTextSize(height/22);
	 
	 loadHandler = new OpenAnimRouteHandler(this);
	
	 new UdpBroadcaster(this ,loadHandler);
	}
	/**
	 * Process onDestroy event
	 */
	@Override
	protected void onDestroy() {
	 super.onDestroy();
	 finish();
	}
	/**
	 * Process onRestart event
	 */
	@Override
	protected void onRestart() {
	 super.onRestart();
	 // The handler field is replaced rather than reused, so the new broadcaster is given the new
	 // handler.
	 loadHandler = new ZoomRouteHandler(this);
	
	 new UdpBroadcaster(this ,loadHandler);
	}
}
