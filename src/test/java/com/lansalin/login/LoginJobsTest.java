package com.lansalin.login;

import static com.lansalin.support.AppDriver.hostManager;
import static com.lansalin.support.AppDriver.idleUntil;
import static com.lansalin.support.AppDriver.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.entity.HostManager;
import com.lansalin.entity.Scene;
import com.lansalin.stubs.HomeGateway;
import com.lansalin.support.AppDriver;
import com.lansalin.ui.HomeActivity;
import com.lansalin.ui.LoginActivity;
import com.lansalin.ui.LoginActivityAuto;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** G1-G4: start, search again, LAN login, keep-alive; through the app's screens against the stand-in gateway. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
	private HomeGateway gateway;

	@Before
	public void setUp() throws Exception {
		gateway = AppDriver.startGateway();
	}

	@After
	public void tearDown() {
		AppDriver.shutdown(gateway);
	}

	private static String text(LoginActivity login, int id) {
		return ((TextView) login.findViewById(id)).getText().toString();
	}

	private static void type(LoginActivity login, String user, String pass) {
		((EditText) login.findViewById(R.id.activity_user_edittext)).setText(user);
		((EditText) login.findViewById(R.id.activity_pass_edittext)).setText(pass);
	}

	@Test
	public void g1_gatewayFoundOpensLoginWithItsAddress() {
		// Found by discovery, the gateway's address and TCP port must already be in the login
		// fields.
		LoginActivity login = AppDriver.startToLogin();
		assertEquals("127.0.0.1", text(login, R.id.activity_login_ipdz));
		assertEquals(String.valueOf(gateway.tcpPort()), text(login, R.id.activity_login_duankou));
	}

	@Test
	public void g1_noGatewayInTimeOpensRemoteLogin() {
		// A silent gateway never answers discovery, so the start must open LoginActivityAuto
		// instead; the started intent is given up to 15000.
		gateway.setSilent(true);
		AppDriver.startApp();
		Intent started = AppDriver.startedIntent(15000);
		assertNotNull(started);
		assertEquals(LoginActivityAuto.class.getName(), started.getComponent().getClassName());
	}

	@Test
	public void g2_searchAgainFillsTheFields() {
		LoginActivity login = AppDriver.startToLogin();
		((TextView) login.findViewById(R.id.activity_login_ipdz)).setText("");
		((TextView) login.findViewById(R.id.activity_login_duankou)).setText("");
		login.findViewById(R.id.activity_search_btn).performClick();
		// The port is polled for, then the IP is checked once, so both come from the same search.
		assertTrue(idleUntil(() -> text(login, R.id.activity_login_duankou).equals(String.valueOf(gateway.tcpPort())), 15000));
		assertEquals("127.0.0.1", text(login, R.id.activity_login_ipdz));
	}

	@Test
	public void g3_badInputIsRefusedWithItsMessageAndNothingSent() {
		LoginActivity login = AppDriver.startToLogin();
		String[][] cases = { { "", "123456", "请输入用户名" }, { "ad min", "123456", "用户名含有非法字符" },
				{ "admin", "", "请输入密码" }, { "admin", "12;456", "密码有非法字符" },
				{ "admin", "1234567890123456789012345678901234567890123456789012345678901", "密码长度错误" } };
		for (String[] c : cases) {
			type(login, c[0], c[1]);
			login.findViewById(R.id.activitt_login_startbtn).performClick();
			assertEquals(c[2], latestToast());
		}
		// Gives a wrongly sent request 500 to reach the gateway before asserting the request list
		// is empty.
		AppDriver.idle(500);
		assertTrue(gateway.requests().isEmpty());
	}

	@Test
	public void g3_loginOpensHomeWithTheHomeModelLoaded() {
		HomeActivity home = AppDriver.loginToHome(gateway);
		assertFalse(home.isFinishing());
		assertTrue(gateway.requests().get(0).equals("fd01"));
		HostManager h = hostManager();
		assertTrue(AppDriver.homeLoaded(h));
		assertEquals(gateway.rows("node").size(), h.nodes.size());
		assertEquals(gateway.rows("room").size(), h.locations.size());
		assertEquals(gateway.rows("scene").size(), h.scenes.size());
		assertEquals(gateway.rows("camera").size(), h.cameras.size());
		assertEquals(gateway.rows("ir").size(), h.ircRecords.size());
		assertEquals(gateway.rows("shortcut").size(), h.shortCuts.size());
		assertEquals(gateway.rows("contact").size(), h.contacts.size());
		// the scene schedules (timed scenes) come after the scene list
		assertTrue(idleUntil(() -> h.scenes.stream().mapToInt(s -> ((Scene) s).getTargets().size()).sum()
				== gateway.rows("schedule").size(), 5000));
	}

	@Test
	public void g3_refusedLoginIsToldToTheUser() {
		// The refusal text the gateway sends must be shown as a toast, and login stays open.
		LoginActivity login = AppDriver.startToLogin();
		type(login, "admin", "wrong");
		login.findViewById(R.id.activitt_login_startbtn).performClick();
		assertTrue(idleUntil(() -> "wrong user name or password".equals(latestToast()), 15000));
		assertFalse(login.isFinishing());
	}

	@Test
	public void g3_unreachableGatewayIsToldToTheUser() throws Exception {
		LoginActivity login = AppDriver.startToLogin();
		int closed;
		// Binding port 0 takes a free port, and closing it at the end of the try leaves that port
		// with nothing listening, so the login's connection is refused.
		try (ServerSocket s = new ServerSocket(0)) {
			closed = s.getLocalPort();
		}
		((TextView) login.findViewById(R.id.activity_login_duankou)).setText(String.valueOf(closed));
		type(login, "admin", "123456");
		login.findViewById(R.id.activitt_login_startbtn).performClick();
		assertTrue(idleUntil(() -> "主机连接未成功!".equals(latestToast()), 15000));
		assertFalse(login.isFinishing());
	}

	@Test
	public void g4_heartbeatThenNetworkInterruptedDialogWhoseButtonExits() {
		HomeActivity home = AppDriver.loginToHome(gateway);
		HostManager h = hostManager();
		// the worker's first heartbeat is answered
		assertTrue(idleUntil(() -> h.onlineStatus > 0, 10000));
		assertTrue(gateway.requests().contains("cc69"));
		// the gateway stops answering; the worker's 30 s checks are run here instead of waited for
		gateway.setSilent(true);
		// checkOnline is called directly, so the first miss can be checked for no dialog before
		// the second call.
		h.checkOnline();
		assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
		h.checkOnline();
		assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Confirming the dialog must finish home, polled up to 5000.
		dialog.findViewById(R.id.btn_alert_dialog_confirm).performClick();
		assertTrue(idleUntil(home::isFinishing, 5000));
	}
}
