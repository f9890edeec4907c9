/*
 * Binds a brightness bar to the stored brightness and a volume bar to the music stream. It also
 * sets up wheels for hour, minute, AM/PM and day, all preset from the current time. The two bars'
 * listeners are separate classes that receive this activity.
 */
package com.lansalin.ui;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.adapter.ArrayWheelAdapter;
import com.lansalin.adapter.NumericWheelAdapter;
import com.lansalin.view.WheelView;

import java.util.Calendar;
import java.util.Locale;

public class BasicSettingActivity extends CommonOnclickActivty {
	 private SeekBar brightnessBar;
	 SeekBar soundBar;
	 private TextView soundText;
	AudioManager audioManager;
	int currentVolume;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		 // Set before super.onCreate so BaseActivity's view lookups, including basicSettingRadio
		 // checked below, find this layout's views.
		 setContentView(R.layout.basic_setting);
		 super.onCreate(savedInstanceState);
		 setupLayout();
		 layoutHostnameItems();
		 basicSettingRadio.setChecked(true);
		 LinearLayout dateContainer = (LinearLayout) findViewById(R.id.date_time);
		 // Sized from the screen: on a 1280x800 screen the box is 320+256 = 576 px wide and 266 px
		 // high.
		 dateContainer.setLayoutParams(new LinearLayout.LayoutParams(screenWidth/4+screenWidth/5,screenHeight/3));
		 TextView brightnessText = (TextView)findViewById(R.id.brightness_text);
		 soundText = (TextView)findViewById(R.id.sound_text);
		 soundText.setText("音        量：");
		 TextView timeText = (TextView)findViewById(R.id.time_text);
		 // Pixel units at a 45th of screen width, about 28 px on a 1280 px screen.
		 brightnessText.setTextSize(0, screenWidth/45);
		 soundText.setTextSize(0, screenWidth/45);
		 timeText.setTextSize(0, screenWidth/45);
		 brightnessBar = (SeekBar) findViewById(R.id.brightness_setting);
		 brightnessBar.setMax(100);
		 // loadBrightness returns a step between 0.2 and 1.0, so the bar starts at 20, 40, 60, 80
		 // or 100.
		 brightnessBar.setProgress((int) (loadBrightness() * 100));
		 Log.i("myTag","当前亮度："+brightness);
		 brightnessBar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this));
		 soundBar = (SeekBar) findViewById(R.id.sound_setting);
		 audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		 //最大音量
		 int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		 // The bar spans 0 to the music stream's maximum and starts at its current volume, so one
		 // bar step is one volume step.
		 soundBar.setMax(maxVolume);
		 currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		 soundBar.setProgress(currentVolume);
		 soundBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));
		 
         NumericWheelAdapter numericWheelAdapterHour = new NumericWheelAdapter(this);
         WheelView hours = (WheelView) findViewById(R.id.hour);
         numericWheelAdapterHour.initItemLayout();
         numericWheelAdapterHour.setItemTextResource(R.id.text);
         hours.setAdapter(numericWheelAdapterHour);

         // "%02d" pads the minutes, so 5 shows as "05".
         NumericWheelAdapter numericWheelAdapterMinite = new NumericWheelAdapter(this, 59, "%02d");
         WheelView minutesWheelView = (WheelView) findViewById(R.id.mins);
         numericWheelAdapterMinite.initItemLayout();
         numericWheelAdapterMinite.setItemTextResource(R.id.text);
         minutesWheelView.setAdapter(numericWheelAdapterMinite);
         minutesWheelView.refresh();

         ArrayWheelAdapter arryAmpt = new ArrayWheelAdapter(this, new String[] {"AM","PM"});
         WheelView amptWheelView = (WheelView) findViewById(R.id.ampm);
         arryAmpt.initItemLayout();
         arryAmpt.setItemTextResource(R.id.text);
         amptWheelView.setAdapter(arryAmpt);

         Calendar calendar = Calendar.getInstance(Locale.US);
         // Calendar.HOUR runs 0 to 11 and serves directly as the wheel index, with noon and
         // midnight at 0. AM_PM gives 0 for AM and 1 for PM, matching the array order above.
         int hour = calendar.get(Calendar.HOUR);
         hours.setCurrentItem(hour);
         int minutes = calendar.get(Calendar.MINUTE);
         minutesWheelView.setCurrentItem(minutes);
         amptWheelView.setCurrentItem(calendar.get(Calendar.AM_PM));

         WheelView daysWheelView = (WheelView) findViewById(R.id.day);
         // The day wheel gets the same calendar, so it starts from the same moment as the time
         // wheels.
         DateWheelAdapter adapter = new DateWheelAdapter(this, this, calendar);
         daysWheelView.setAdapter(adapter);
	 }
}
