/*
 * Walks the app from start through login to the home screen against a HomeGateway, filling the
 * credentials from the gateway's first user row, and saves a PNG of the login screen and of the
 * loaded home screen.
 */
package com.lansalin.login;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.stubs.HomeGateway;
import com.lansalin.support.AppDriver;
import com.lansalin.ui.HomeActivity;
import com.lansalin.ui.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README), not part of the test run (its name matches no test pattern): runs the app under
 * Robolectric from LoginLoad against the stand-in gateway on 127.0.0.1, with discovery pointed at it, and
 * leaves a PNG of each screen it reaches in target/screens/ (or -Dscreens=DIR).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land")
public class StartApp {

	@Test
	public void start() throws IOException {
		// The gateway's ports are printed so the run can be matched to them; shutdown sits in
		// finally, so a failed check or an IOException still frees them.
		HomeGateway gateway = AppDriver.startGateway();
		try {
			System.out.println("stand-in gateway on 127.0.0.1, tcp " + gateway.tcpPort() + ", discovery udp " + gateway.udpPort());
			LoginActivity login = AppDriver.startToLogin();
			// User rows hold the name at index 1 and the password at index 2, typed in as the user
			// would.
			String[] user = gateway.rows("user").get(0);
			((TextView) login.findViewById(R.id.activity_user_edittext)).setText(user[1]);
			((TextView) login.findViewById(R.id.activity_pass_edittext)).setText(user[2]);
			shot(login, "1-login");
			login.findViewById(R.id.activitt_login_startbtn).performClick();
			HomeActivity home = AppDriver.next(HomeActivity.class, 15000);
			// The home shot waits until HostManager holds the home model, then idles 500 so the
			// posted view updates run before drawing.
			assertTrue(AppDriver.idleUntil(() -> AppDriver.homeLoaded(AppDriver.hostManager()), 15000));
			AppDriver.idle(500);
			shot(home, "2-home");
		} finally {
			AppDriver.shutdown(gateway);
		}
	}

	private static void shot(Activity activity, String name) throws IOException {
		// Draws the decor view at its laid-out size, set by the landscape 1280x800 qualifier;
		// NATIVE graphics mode makes the drawing real pixels, and a zero width or height would
		// make createBitmap throw.
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The directory comes from the screens system property or target/screens; mkdirs creates
		// it when it is missing, and a file of the same name is overwritten.
		File file = new File(System.getProperty("screens", "target/screens"), name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + file.getAbsolutePath());
	}
}
