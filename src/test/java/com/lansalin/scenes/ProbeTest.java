package com.lansalin.scenes;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;

import com.lansalin.R;
import com.lansalin.stubs.HomeGateway;
import com.lansalin.support.AppDriver;
import com.lansalin.ui.BasicSettingActivity;
import com.lansalin.ui.HomeActivity;
import com.lansalin.ui.SceneModeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ProbeTest {
	HomeGateway gateway;
	@After public void tearDown() { AppDriver.shutdown(gateway); }
	@Test public void probe() throws Exception {
		gateway = AppDriver.startGateway();
		HomeActivity home = AppDriver.loginToHome(gateway);
		home.findViewById(R.id.activity_home_setting).performClick();
		AppDriver.next(BasicSettingActivity.class, 5000).findViewById(R.id.activity_scenemode).performClick();
		SceneModeActivity s = AppDriver.next(SceneModeActivity.class, 5000);
		GridView g = (GridView) s.findViewById(R.id.act_scene_gridview);
		AppDriver.idle(200);
		System.out.println("PROBE count=" + g.getAdapter().getCount() + " children=" + g.getChildCount());
		View c = g.getChildAt(1);
		System.out.println("PROBE long=" + (c == null ? "null" : c.performLongClick()));
		Dialog d = ShadowDialog.getLatestDialog();
		System.out.println("PROBE dialog=" + d + " alert=" + ShadowAlertDialog.getLatestAlertDialog());
		if (ShadowAlertDialog.getLatestAlertDialog() != null) {
			android.widget.Adapter a = org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getAdapter();
			System.out.println("PROBE adapter=" + a + " n=" + (a == null ? -1 : a.getCount()));
			if (a != null) for (int i = 0; i < a.getCount(); i++) System.out.println("PROBE item " + a.getItem(i) + " id=" + a.getItemId(i));
		}
	}
}
