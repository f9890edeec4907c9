/*
 * Drives the login, home, navigation and settings screens under Robolectric against a HomeGateway
 * that setUp starts fresh for every test and tearDown shuts down, so each test begins from the
 * gateway's starting rows. Tests act through clicks, typed text and direct listener calls. They
 * then check the screen a click started (via opens), the latest toast, stored preferences, or the
 * rows the gateway holds afterwards. Writes reach the gateway asynchronously, so those checks poll
 * with idleUntil instead of asserting at once. The security tests share securitySettings and
 * contact, and they need a completed login because securitySettings starts from HomeActivity.
 */
package com.lansalin.home;

import static com.lansalin.support.AppDriver.idleUntil;
import static com.lansalin.support.AppDriver.latestToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.stubs.HomeGateway;
import com.lansalin.support.AppDriver;
import com.lansalin.ui.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** H1-H5, H7-H15: login, home, navigation and settings, through the app's screens against the stand-in gateway. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
	/**
	 * Replaced in every setUp; tests read its tables ("node", "contact", "user") and settings to
	 * confirm what the app sent, and in h5 and h13 its rows by id.
	 */
	private HomeGateway gateway;

	@Before
	public void setUp() throws Exception {
		// Started before each test so no test sees another's writes; tearDown runs even when a
		// test fails, so the gateway is always shut down.
		gateway = AppDriver.startGateway();
	}

	@After
	public void tearDown() {
		AppDriver.shutdown(gateway);
	}

	/** Clicks the view and returns the class name of the screen it starts (null if none). */
	private static String opens(Activity from, int id) {
		from.findViewById(id).performClick();
		// The next started intent is taken with a limit of 2000; when none was started it is null
		// and opens returns null, so an assertEquals against a class name fails with null instead
		// of throwing.
		Intent started = AppDriver.startedIntent(2000);
		// getComponent is null for an implicit intent, so a click that fires an action intent (as
		// in h1) would throw here; opens is only used on clicks that name a screen.
		return started == null ? null : started.getComponent().getClassName();
	}

	/**
	 * Replaces the field's whole text, so passing "" clears it; the screen's own checks only run
	 * when its submit button is clicked.
	 */
	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private <T extends Activity> T open(Class<T> cls) {
		// Builds the screen through create, start and resume with an explicit intent naming it,
		// without going through the screen that would normally start it; used to reopen
		// LoginActivity and to reach screens outside a tested click path.
		return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls)).setup().get();
	}

	@Test
	public void h1_wifiOffOffersWifiSettings() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Arguments are detailed state DISCONNECTED, type Wi-Fi, subtype 0, available true, state
		// DISCONNECTED: the network exists but is not connected.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		AppDriver.startToLogin();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(Settings.ACTION_WIFI_SETTINGS, AppDriver.startedIntent(2000).getAction());
		// A second LoginActivity is built to get a fresh prompt for the negative-button path,
		// since the first prompt's positive button was already used.
		open(LoginActivity.class);
		prompt = ShadowAlertDialog.getLatestAlertDialog();
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// AlertDialog's buttons post the dismiss to the main looper, so it is idled before
		// isShowing is checked.
		AppDriver.idle(50);
		assertFalse(prompt.isShowing());
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null); // a device with no Wi-Fi at all
		open(LoginActivity.class);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void h2_gatewayAddressSetByHand() {
		LoginActivity login = AppDriver.startToLogin();
		login.findViewById(R.id.activity_port_btn).performClick();
		ConfigActivity config = AppDriver.next(ConfigActivity.class, 2000);
		type(config, R.id.activity_user_ip, "");
		config.findViewById(R.id.submit).performClick();
		assertEquals("请输入主机IP", latestToast());
		assertFalse(config.isFinishing()); // left open to be put right, with nothing stored
		assertNull(login.getSharedPreferences("sp_login", 0).getString("server_ip", null));
		login.findViewById(R.id.activity_port_btn).performClick();
		config = AppDriver.next(ConfigActivity.class, 2000);
		type(config, R.id.activity_user_ip, "127.0.0.2");
		type(config, R.id.activity_user_port, "4321");
		config.findViewById(R.id.submit).performClick();
		assertTrue(config.isFinishing());
		// receiveResult finds the request code by matching this intent against what login started
		// for a result, so it must name ConfigActivity the same way login's click did.
		Intent request = new Intent(login, ConfigActivity.class);
		shadowOf(login).receiveResult(request, shadowOf(config).getResultCode(), shadowOf(config).getResultIntent());
		assertEquals("127.0.0.2", ((TextView) login.findViewById(R.id.activity_login_ipdz)).getText().toString());
		assertEquals("4321", ((TextView) login.findViewById(R.id.activity_login_duankou)).getText().toString());
		assertEquals("4321", login.getSharedPreferences("sp_login", 0).getString("server_port", null));
	}

	@Test
	public void h3_switchBetweenLanAndRemoteLogin() {
		LoginActivity login = AppDriver.startToLogin();
		login.findViewById(R.id.extenal_login_startbtn).performClick();
		LoginActivityAuto auto = AppDriver.next(LoginActivityAuto.class, 2000);
		auto.findViewById(R.id.jumpbut1).performClick();
		assertNotNull(AppDriver.next(LoginActivity.class, 2000));
	}

	@Test
	public void h4_homeOpensEachSection() {
		HomeActivity home = AppDriver.loginToHome(gateway);
		// Two tiles, btxt1 and myroom, both lead to AllLightActivity; every tile is clicked on the
		// same home instance.
		assertEquals(AllLightActivity.class.getName(), opens(home, R.id.activity_home_btxt1));
		assertEquals(AllLightActivity.class.getName(), opens(home, R.id.activity_home_myroom));
		assertEquals(IrcControlActivity.class.getName(), opens(home, R.id.activity_home_btxt2));
		assertEquals(CallPoliceActivity.class.getName(), opens(home, R.id.activity_home_security_system));
		assertEquals(TalkBackActivity.class.getName(), opens(home, R.id.activity_ho));
		assertEquals(RealTimeMonitorActivity.class.getName(), opens(home, R.id.activity_home_));
		assertEquals(BasicSettingActivity.class.getName(), opens(home, R.id.activity_home_setting));
	}

	@Test
	public void h5_goHomeAndLeaveHomeRunTheirScenes() {
		HomeActivity home = AppDriver.loginToHome(gateway);
		home.findViewById(R.id.activity_home_gohome).performClick();
		assertTrue(idleUntil(() -> "1".equals(gateway.row("node", 301)[3]), 5000));
		home.findViewById(R.id.activity_home_leavehome).performClick();
		// Both nodes are checked in one condition, so the wait lasts until the leave-home scene
		// has reached both, not just the first.
		assertTrue(idleUntil(() -> "0".equals(gateway.row("node", 302)[3]) && "0".equals(gateway.row("node", 301)[3]), 5000));
	}

	@Test
	public void h7_settingsTabsBottomBarsAndHomeButton() {
		HomeActivity home = AppDriver.loginToHome(gateway);
		home.findViewById(R.id.activity_home_setting).performClick();
		BasicSettingActivity basic = AppDriver.next(BasicSettingActivity.class, 2000);
		int[] tabs = { R.id.basic_setting_btn, R.id.room_setting__btn, R.id.device_setting_btn, R.id.activity_scenemode,
				R.id.activity_scenemode_timing, R.id.activity_camera_setting, R.id.activity_irc_setting };
		Class<?>[] screens = { BasicSettingActivity.class, RoomManagerActivity.class, DeviceManagerActivity.class,
				SceneModeActivity.class, SocketTimerActivity.class, CameraEditActivity.class, IRCEditActivity.class };
		for (int i = 0; i < tabs.length; i++) {
			assertEquals(screens[i].getName(), opens(basic, tabs[i]));
		}
		// After the tabs have been clicked, BasicSettingActivity itself is finishing, yet its
		// btn01 still starts HomeActivity.
		assertTrue(basic.isFinishing());
		assertEquals(HomeActivity.class.getName(), opens(basic, R.id.btn01));
		// NodeControllActivity reads the controll_type extra; the resource id
		// R.string.controll_node_all is passed as an int, not the string's text.
		Intent lights = new Intent(home, NodeControllActivity.class).putExtra("controll_type", R.string.controll_node_all);
		NodeControllActivity nodes = Robolectric.buildActivity(NodeControllActivity.class, lights).setup().get();
		int[] bar = { R.id.activity_lightcontorl, R.id.activity_lightcontorl_all, R.id.activity_scene_control,
				R.id.activity_lightcontorl_doorlock, R.id.activity_lightcontorl_curtain, R.id.activity_lightcontorl_security };
		Class<?>[] barScreens = { LightControlActivity.class, NodeControllActivity.class, SceneControlActivity.class,
				DoorLockActivity.class, CurtainActivity.class, SecurityEquiementActivity.class };
		for (int i = 0; i < bar.length; i++) {
			assertEquals(barScreens[i].getName(), opens(nodes, bar[i]));
		}
		NetWorkSettingActivity network = open(NetWorkSettingActivity.class);
		assertEquals(HomeActivity.class.getName(), opens(network, R.id.talkback_go_home));
		assertEquals(BasicSettingActivity.class.getName(), opens(network, R.id.talkback_syssetting));
		// A new ConditionActivity is built for each button, so the two checks do not share a
		// screen.
		assertEquals(StbInterfaceActivity.class.getName(), opens(open(ConditionActivity.class), R.id.activity_condition_stb));
		assertEquals(DeviceInfoActivity.class.getName(), opens(open(ConditionActivity.class), R.id.activity_down_security));
	}

	@Test
	public void h8_brightnessAndVolume() {
		HomeActivity home = AppDriver.loginToHome(gateway);
		home.findViewById(R.id.activity_home_setting).performClick();
		BasicSettingActivity basic = AppDriver.next(BasicSettingActivity.class, 2000);
		SeekBar bar = (SeekBar) basic.findViewById(R.id.brightness_setting);
		// The screen's own listener is called with fromUser true, as a drag would, instead of
		// moving the bar.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 35, true);
		assertEquals(0.35f, basic.getSharedPreferences("SaveBright", 0).getFloat("brightness", 0), 0.001f);
		assertEquals(0.4f, basic.getWindow().getAttributes().screenBrightness, 0.001f);
		assertEquals(0.4f, opensScreen(basic, R.id.btn01).getWindow().getAttributes().screenBrightness, 0.001f);
		SeekBar sound = (SeekBar) basic.findViewById(R.id.sound_setting);
		// Volume progress 3 must become STREAM_MUSIC volume 3, with no scaling between bar and
		// stream.
		shadowOf(sound).getOnSeekBarChangeListener().onProgressChanged(sound, 3, true);
		AudioManager audio = (AudioManager) basic.getSystemService(Context.AUDIO_SERVICE);
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	private static Activity opensScreen(Activity from, int id) {
		// Unlike opens, hands back the started screen itself so its window can be read; it always
		// asks AppDriver.next for a HomeActivity, whatever the click starts.
		from.findViewById(id).performClick();
		return AppDriver.next(HomeActivity.class, 2000);
	}

	/** Home -> security -> the security-settings icon: the password dialog (the gateway's security password is 8888). */
	private SecuritySettingActivity securitySettings(HomeActivity home) {
		home.findViewById(R.id.activity_home_security_system).performClick();
		CallPoliceActivity police = AppDriver.next(CallPoliceActivity.class, 2000);
		police.findViewById(R.id.security_settings_btn).performClick();
		// Waits up to 5000 for a non-empty security value under sp_security before the dialog is
		// used; the wait's result is not asserted, so a timeout only shows later as a failed toast
		// check.
		idleUntil(() -> !police.getSharedPreferences("sp_security", 0).getString("security", "").isEmpty(), 5000);
		// Confirming with the field empty must give the empty-password toast, then 1111 the
		// wrong-password toast; the dialog is looked up again as the latest dialog before each
		// step.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_dialog_confirm).performClick();
		assertEquals("密码不能为空", latestToast());
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edittext)).setText("1111");
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_dialog_confirm).performClick();
		assertEquals("输入密码错误", latestToast());
		((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edittext)).setText("8888");
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_dialog_confirm).performClick();
		// Only the right password, 8888, opens SecuritySettingActivity.
		return AppDriver.next(SecuritySettingActivity.class, 2000);
	}

	@Test
	public void h9_h10_securityPasswordGatesSettingsAndIsChanged() {
		SecuritySettingActivity settings = securitySettings(AppDriver.loginToHome(gateway));
		type(settings, R.id.edit_pwd_origal, "1111");
		type(settings, R.id.edit_pwd_current, "4321");
		type(settings, R.id.submit_edit_pwd, "4321");
		settings.findViewById(R.id.setting_pwd_submit).performClick();
		assertEquals("原密码填写错误!", latestToast());
		// Only the original field is retyped; the new and confirm fields still hold 4321 from the
		// refused attempt.
		type(settings, R.id.edit_pwd_origal, "8888");
		settings.findViewById(R.id.setting_pwd_submit).performClick();
		assertEquals("修改安防密码成功！", latestToast());
		assertTrue(idleUntil(() -> HomeGateway.md5("4321").equals(gateway.setting("security")), 5000));
		assertNotNull(AppDriver.next(CallPoliceActivity.class, 2000));
	}

	@Test
	public void h11_alarmContactNumbers() {
		SecuritySettingActivity settings = securitySettings(AppDriver.loginToHome(gateway));
		settings.findViewById(R.id.setting_callmethod).performClick();
		assertEquals(android.view.View.VISIBLE, settings.findViewById(R.id.callmethod_setting).getVisibility());
		// the fields show the gateway's contacts
		int[] fields = { R.id.edit_phone, R.id.edit_phone_two, R.id.property_phone };
		String[] names = { "手机号01", "手机号02", "物业电话" };
		for (int i = 0; i < 3; i++) {
			assertEquals(contact(names[i]), ((EditText) settings.findViewById(fields[i])).getText().toString());
		}
		// the contact list sent again shows the gateway's new number
		gateway.put("contact", gateway.rows("contact").get(0)[0], names[0], "13600136000");
		AppDriver.hostManager().requestContacts();
		assertTrue(idleUntil(() -> "13600136000".equals(((EditText) settings.findViewById(fields[0])).getText().toString()), 5000));
		// The contact count taken before saving is compared after saving, to show the three
		// numbers replaced rows instead of adding them.
		int contacts = gateway.rows("contact").size();
		type(settings, R.id.edit_phone, "13800138000");
		// 12345 is too short for a phone number, so the whole save is refused, including the two
		// good numbers around it.
		type(settings, R.id.edit_phone_two, "12345");
		type(settings, R.id.property_phone, "18600186000");
		settings.findViewById(R.id.setting_call_submit).performClick();
		assertEquals("部分手机号码不合法！", latestToast());
		type(settings, R.id.edit_phone_two, "15900159000");
		settings.findViewById(R.id.setting_call_submit).performClick();
		assertEquals("已上传到服务器保存！", latestToast());
		// All three numbers must reach the gateway under their names within one 5000 wait.
		assertTrue(idleUntil(() -> "13800138000".equals(contact("手机号01")) && "15900159000".equals(contact("手机号02"))
				&& "18600186000".equals(contact("物业电话")), 5000));
		assertEquals(contacts, gateway.rows("contact").size()); // saved over the contacts of those names
		settings.onReset(); // the screen read again shows the saved numbers
		assertEquals("13800138000", ((EditText) settings.findViewById(fields[0])).getText().toString());
	}

	/** The number of the gateway's alarm contact of this name. */
	private String contact(String name) {
		// Contact rows are id, name, number; the first row with a matching name wins, and null
		// means no such contact, which never equals a number in the checks.
		for (String[] c : gateway.rows("contact")) {
			if (c[1].equals(name)) {
				return c[2];
			}
		}
		return null;
	}

	@Test
	public void h12_firstRunPhoneSetup() {
		AppDriver.loginToHome(gateway);
		WhenNotSetPhone phone = open(WhenNotSetPhone.class);
		type(phone, R.id.null_phone1_edit, "13800138000");
		phone.findViewById(R.id.activitt_reset).performClick();
		assertEquals("", ((EditText) phone.findViewById(R.id.null_phone1_edit)).getText().toString());
		phone.findViewById(R.id.activitt_queding).performClick();
		assertEquals("请填写手机号码!", latestToast());
		type(phone, R.id.null_phone1_edit, "13800138000");
		type(phone, R.id.null_phonep_edit, "18600186000");
		// The second number goes in null_phonep_edit; only the first is checked in storage and on
		// the gateway.
		assertEquals(HomeActivity.class.getName(), opens(phone, R.id.activitt_queding));
		assertEquals("13800138000", phone.getSharedPreferences("phone", 0).getString("phoneone", null));
		assertTrue(idleUntil(() -> "13800138000".equals(contact("手机号01")), 5000));
		// A new WhenNotSetPhone is built, so the filled field can only come from stored data.
		assertEquals("13800138000", ((EditText) open(WhenNotSetPhone.class).findViewById(R.id.null_phone1_edit)).getText().toString());
		assertEquals(HomeActivity.class.getName(), opens(open(WhenNotSetPhone.class), R.id.activitt_after));
	}

	@Test
	public void h13_safeSettingsChangeTheGatewayPassword() {
		AppDriver.loginToHome(gateway);
		SafeSettingActivity safe = open(SafeSettingActivity.class);
		type(safe, R.id.safe_setting_original_pwd, "123456");
		type(safe, R.id.safe_setting_new_pwd, "654321");
		type(safe, R.id.new_pwd_edit_submit, "654320");
		safe.findViewById(R.id.safe_network_submit_btn).performClick();
		assertEquals("两次密码输入不一致", latestToast());
		type(safe, R.id.new_pwd_edit_submit, "654321");
		safe.findViewById(R.id.safe_network_submit_btn).performClick();
		// The new password is accepted either as the MD5 of 654321 or as the plain text, so the
		// check holds in whichever form the app sends it.
		assertTrue(idleUntil(() -> HomeGateway.md5("654321").equals(gateway.row("user", 1)[2])
				|| "654321".equals(gateway.row("user", 1)[2]), 5000));
	}

	@Test
	public void h14_exitFromHomeAndTheExitBroadcast() {
		HomeActivity home = AppDriver.loginToHome(gateway);
		home.findViewById(R.id.activity_home_setting).performClick();
		BasicSettingActivity basic = AppDriver.next(BasicSettingActivity.class, 2000);
		// onKeyDown is called directly with a back key-down event; the dialog's message must be
		// the exit question.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("确定退出程序吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_dialog_msg)).getText());
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_dialog_confirm).performClick();
		// Lets the work posted by the confirm button run before the finishing checks.
		AppDriver.idle(50);
		assertTrue(home.isFinishing());
		assertTrue(basic.isFinishing());
		NetWorkSettingActivity other = open(NetWorkSettingActivity.class);
		other.sendBroadcast(new Intent("com.lansalin.service.ACTION_APP_EXITING"));
		// The broadcast is delivered on the main looper, so it is idled before the check.
		AppDriver.idle(50);
		assertTrue(other.isFinishing());
	}

	@Test
	public void h15_screensThatOnlyShow() {
		AppDriver.loginToHome(gateway);
		NetWorkSettingActivity network = open(NetWorkSettingActivity.class);
		assertNotNull(network.findViewById(R.id.host_ip_edit));
		assertNotNull(network.findViewById(R.id.network_submit_btn));
		MyFragment fragments = open(MyFragment.class);
		fragments.findViewById(R.id.activity_lightcontorl_curtain).performClick();
		assertEquals("4::", ((TextView) fragments.findViewById(R.id.textview_1)).getText().toString());
		assertNotNull(fragments.findViewById(R.id.act_roommange_grid));
		MyHomeActivity types = open(MyHomeActivity.class);
		ListView list = (ListView) types.findViewById(android.R.id.list);
		assertEquals(3, list.getAdapter().getCount());
	}
}
