/*
 * Robolectric tests of single rules under the remote login: LoginActivityAuto's input checks and
 * their toasts, the account wizard's required fields and its insert and update through the
 * provider, the activate broadcast, and how an update reply's version is compared with the
 * installed one.
 */
package com.lansalin.sip;

import static com.lansalin.sip.SipDriver.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;

import com.lansalin.R;
import com.lansalin.api.SipProfile;
import com.lansalin.db.DBProvider;
import com.lansalin.support.AppDriver;
import com.lansalin.ui.BaseActivity;
import com.lansalin.ui.HomeActivity;
import com.lansalin.ui.LoginActivityAuto;
import com.lansalin.utils.VersionHelper;
import com.lansalin.wizards.BasePrefsWizard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The rules the remote login rests on: the form's refusals, the account rows, the update check's version compare. */
@RunWith(RobolectricTestRunner.class)
public class SipRulesTest {

	@Test
	public void remoteLoginFormRefusesEmptyBadAndUnregisteredInput() {
		SipDriver.account("Home phone", "1001"); // no SIP service running: not registered
		LoginActivityAuto auto = Robolectric.buildActivity(LoginActivityAuto.class).setup().get();
		// Each row holds the host, user, password and expected toast, typed over the previous
		// row's values; each row passes the checks the earlier rows failed and trips the next one,
		// so the 64-character account made by "home".repeat(16) hits the length rule.
		String[][] steps = { { "", "", "", "请输入家庭账号" }, { "home", "", "", "请输入主机名称" }, { "home", "admin", "", "请输入密码" },
				{ "ho me", "admin", "1", "家庭账号含有非法字符" }, { "home".repeat(16), "admin", "1", "家庭账号长度错误" },
				{ "home", "ad;min", "1", "主机名称含有非法字符" }, { "home", "admin", "1'", "密码含有非法字符" } };
		for (String[] s : steps) {
			SipDriver.type(auto, R.id.host_name_auto_edt, s[0]);
			SipDriver.type(auto, R.id.user_name_auto_edt, s[1]);
			SipDriver.type(auto, R.id.user_pwd_auto_edt, s[2]);
			auto.findViewById(R.id.startbut_auto).performClick();
			assertEquals(s[3], AppDriver.latestToast());
		}
		// With every field now valid, the only refusal left is the unregistered account created at
		// the top of the test.
		SipDriver.type(auto, R.id.user_pwd_auto_edt, "123456");
		// once the screen has read its account (on its start thread): refused as not registered
		assertTrue(AppDriver.idleUntil(() -> {
			auto.findViewById(R.id.startbut_auto).performClick();
			return "本机账户还未注册，不能登陆".equals(AppDriver.latestToast());
		}, 5000));
	}

	@Test
	public void accountRowIsStoredEditedAndReadBackThroughTheProvider() {
		BasePrefsWizard wizard = Robolectric.buildActivity(BasePrefsWizard.class, new Intent().putExtra("wizard", "BASIC")).setup().get();
		SipDriver.type(wizard, R.id.wizard_display_name, "Bob's phone");
		SipDriver.type(wizard, R.id.wizard_server, "127.0.0.1");
		wizard.findViewById(R.id.wizard_save).performClick();
		// A save without a user name gives the required-fields toast and writes no row.
		assertEquals(wizard.getString(R.string.wizard_fields_required), AppDriver.latestToast());
		assertEquals(0, rows());
		SipDriver.type(wizard, R.id.wizard_username, "1001");
		// The apostrophes in the display name and password check that quoting survives the round
		// trip through the provider.
		SipDriver.type(wizard, R.id.wizard_password, "p'w");
		wizard.findViewById(R.id.wizard_save).performClick();
		SipProfile p = SipProfile.getProfileFromDbId(app(), 1, DBProvider.ACCOUNT_FULL_PROJECTION);
		assertEquals("Bob's phone", p.displayName);
		// The save builds accId as sip:user@server from the user name and server fields, here 1001
		// and 127.0.0.1.
		assertEquals("sip:1001@127.0.0.1", p.accId);
		assertEquals("p'w", p.data);
		assertTrue(p.active);
		assertFalse(p.registered);
		// edit: the wizard opens on the row and saves over it
		BasePrefsWizard edit = Robolectric.buildActivity(BasePrefsWizard.class, new Intent().putExtra("wizard", "BASIC").putExtra("id", 1L))
				.setup().get();
		// Opened with id 1, the form is filled from the stored row.
		assertEquals("1001", SipDriver.text(edit, R.id.wizard_username));
		SipDriver.type(edit, R.id.wizard_display_name, "Home phone");
		edit.findViewById(R.id.wizard_save).performClick();
		// There is still one row, so the save with an id updated the row instead of inserting a
		// new one.
		assertEquals(1, rows());
		assertEquals("Home phone", SipProfile.getProfileFromDbId(app(), 1, new String[] { "id", "display_name" }).displayName);
		// An id with no row gives a profile whose id is -1, not null.
		assertEquals(-1L, SipProfile.getProfileFromDbId(app(), 7, DBProvider.ACCOUNT_FULL_PROJECTION).id);
		// another app switching the account off (com.lansalin.accounts.activate)
		shadowOf(app()).grantPermissions("android.permission.CONFIGURE_SIP");
		app().sendBroadcast(new Intent("com.lansalin.accounts.activate").putExtra("id", 1L).putExtra("active", false));
		AppDriver.idle(100);
		assertFalse(SipProfile.getProfileFromDbId(app(), 1, DBProvider.ACCOUNT_FULL_PROJECTION).active);
	}

	@Test
	public void updateCheckOffersOnlyANewerVersion() {
		SipDriver.account("Home phone", "1001");
		BaseActivity auto = Robolectric.buildActivity(LoginActivityAuto.class).setup().get();
		// versionCode is taken from VersionHelper, so the compare uses the installed version,
		// which is 1 here.
		auto.versionCode = new VersionHelper(auto).getVersionCode();
		assertEquals(1, auto.versionCode);
		// A reply whose code is not 100 gives a failure toast and still goes on to HomeActivity.
		reply(auto, "{\"code\":\"101\",\"ver\":0,\"url\":\"\",\"msg\":\"wrong\"}");
		assertEquals("登陆失败", AppDriver.latestToast());
		assertEquals(HomeActivity.class.getName(), AppDriver.startedIntent(1000).getComponent().getClassName());
		// A ver equal to the installed 1 shows no dialog and goes straight to Home.
		reply(auto, "{\"code\":\"100\",\"ver\":1,\"url\":\"http://127.0.0.1/a.apk\",\"msg\":\"ok\"}");
		assertEquals(HomeActivity.class.getName(), AppDriver.startedIntent(1000).getComponent().getClassName());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// A ver of 2 is newer, so the dialog appears and no activity starts until the user
		// answers.
		reply(auto, "{\"code\":\"100\",\"ver\":2,\"url\":\"http://127.0.0.1/a.apk\",\"msg\":\"ok\"}");
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(shadowOf(app()).getNextStartedActivity());
	}

	private static void reply(BaseActivity activity, String json) {
		// The reply JSON is posted straight to the activity's handler as message 2 with the JSON
		// as obj, skipping the network, and 50 ms of idling lets the handler run.
		activity.handler.obtainMessage(2, json).sendToTarget();
		AppDriver.idle(50);
	}

	private static int rows() {
		// A null projection and selection count every row under the accounts URI, and
		// try-with-resources closes the cursor.
		try (Cursor c = app().getContentResolver().query(SipProfile.ACCOUNT_URI, null, null, null, null)) {
			return c.getCount();
		}
	}
}
