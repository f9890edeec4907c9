/*
 * Checks the rule helpers the other jobs rely on, under Robolectric and with no gateway:
 * BaseActivity's name pattern and validators, the brightness a screen applies when it resumes, and
 * the weekday the day wheel shows across a year end. NetWorkSettingActivity serves as any
 * BaseActivity screen. The day wheel's adapter is reached by reflection and given a fixed base
 * date, so the result does not depend on today's date.
 */
package com.lansalin.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.adapter.AbstractWheelAdapter;
import com.lansalin.ui.BasicSettingActivity;

import com.lansalin.ui.BaseActivity;
import com.lansalin.ui.NetWorkSettingActivity;
import com.lansalin.view.WheelView;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The rules the home and settings jobs rest on: BaseActivity's input patterns, the brightness steps, the day wheel. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

	@Test
	public void inputPatterns() {
		// Passing cases alongside near misses: "客厅_1" fits the name pattern but a leading
		// underscore or a space does not; isPlainText refuses a space, a comma, a quote and the
		// empty string.
		BaseActivity screen = Robolectric.buildActivity(NetWorkSettingActivity.class).setup().get();
		assertTrue(Pattern.matches(screen.nameCharsPattern, "客厅_1"));
		assertFalse(Pattern.matches(screen.nameCharsPattern, "_hall"));
		assertFalse(Pattern.matches(screen.nameCharsPattern, "hall 1"));
		assertTrue(screen.isPlainText("admin"));
		assertFalse(screen.isPlainText("ad min"));
		assertFalse(screen.isPlainText("a,b"));
		assertFalse(screen.isPlainText("a'b"));
		assertFalse(screen.isPlainText(""));
		// isIpAddress refuses an octet of 256 and a first octet of 0; isPhoneNumber takes 11
		// digits but not a 154 prefix or 10 digits.
		assertTrue(screen.isIpAddress("192.168.1.10"));
		assertFalse(screen.isIpAddress("192.168.1.256"));
		assertFalse(screen.isIpAddress("0.1.2.3"));
		assertTrue(screen.isPhoneNumber("15900159000"));
		assertFalse(screen.isPhoneNumber("15400154000"));
		assertFalse(screen.isPhoneNumber("1380013800"));
		// isShortText accepts 19 Chinese characters and 50 ASCII letters but refuses 40 Chinese
		// characters.
		assertTrue(BaseActivity.isShortText("一二三四五六七八九十一二三四五六七八九"));
		assertTrue(BaseActivity.isShortText("abcdefghijabcdefghijabcdefghijabcdefghijabcdefghij"));
		assertFalse(BaseActivity.isShortText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十"));
	}

	@Test
	public void brightnessIsRoundedUpToFifthSteps() {
		ActivityController<NetWorkSettingActivity> screen = Robolectric.buildActivity(NetWorkSettingActivity.class).setup();
		// Paired by index: each stored value is rounded up to a multiple of 0.2 with 0.2 as the
		// floor, e.g. 0.35 gives 0.4, 0.5 gives 0.6, 0.81 gives 1, and 0 gives 0.2.
		float[] stored = { 0f, 0.1f, 0.35f, 0.5f, 0.75f, 0.81f, 1f };
		float[] applied = { 0.2f, 0.2f, 0.4f, 0.6f, 0.8f, 1f, 1f };
		for (int i = 0; i < stored.length; i++) {
			screen.get().getSharedPreferences("SaveBright", Context.MODE_PRIVATE).edit().putFloat("brightness", stored[i]).commit();
			// Pausing and resuming makes the same screen read the stored value again, so no new
			// activity is needed for each pair.
			screen.pause().resume();
			assertEquals(applied[i], screen.get().getWindow().getAttributes().screenBrightness, 0.0001f);
		}
	}

	/** The basic settings' day wheel shown on 31 December 2025: the next cell is Thursday 1 January 2026. */
	@Test
	public void dayWheelCrossesTheYear() throws Exception {
		WheelView days = (WheelView) Robolectric.buildActivity(BasicSettingActivity.class).setup().get().findViewById(R.id.day);
		// adapter and baseDate are not public, so both are reached by reflection with
		// setAccessible.
		Field field = WheelView.class.getDeclaredField("adapter");
		field.setAccessible(true);
		AbstractWheelAdapter adapter = (AbstractWheelAdapter) field.get(days);
		field = adapter.getClass().getDeclaredField("baseDate");
		field.setAccessible(true);
		field.set(adapter, new GregorianCalendar(2025, Calendar.DECEMBER, 31));
		// Position 11 is the cell after the base date, so the base date sits at position 10.
		TextView weekday = (TextView) adapter.getView(11, null, days).findViewById(R.id.time2_weekday);
		// The expected name is formatted with SimpleDateFormat in the default locale, so the check
		// holds in whatever language the day names come out.
		assertEquals(new SimpleDateFormat("EEE").format(new GregorianCalendar(2026, Calendar.JANUARY, 1).getTime()),
				weekday.getText().toString());
	}
}
