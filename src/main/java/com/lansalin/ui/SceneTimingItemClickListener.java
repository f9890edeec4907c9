/*
 * Tapping a scene opens a timer dialog inflated from R.layout.scene_clock and sized from the
 * screen dimensions held in SceneTimingActivity. The tapped scene is kept in
 * activity.sceneToSchedule. The set button's SceneTimingSetClickListener reads that scene along
 * with the hour and minute fields, and the cancel button only dismisses the dialog.
 */
package com.lansalin.ui;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansalin.R;

final class SceneTimingItemClickListener implements AdapterView.OnItemClickListener {

  final SceneTimingActivity activity;

  /**
   * Instantiates a new scene timing item click listener.
   *
   * @param timingActivity the scene timing activity
   */
  SceneTimingItemClickListener(SceneTimingActivity timingActivity) {
    this.activity = timingActivity;
  }

  public final void onItemClick(AdapterView<?> adapterview, View view, int index, long l) {

    LayoutInflater factory = LayoutInflater.from(this.activity);
    final View textEntryView = factory.inflate(R.layout.scene_clock, null);

    // This is stored before the dialog opens, so the set handler schedules this scene; a later tap
    // on another row overwrites it.
    this.activity.sceneToSchedule = this.activity.scenes.get(index);

    AlertDialog dialog = new AlertDialog.Builder(this.activity)
      .setView(textEntryView)
      .show();

    // The dialog is half the screen wide and two integer thirds tall, so a 1080x1920 screen gives
    // 540 by 640 + 640 = 1280.
    dialog.getWindow().setLayout(SceneTimingActivity.screenWidth / 2,
            SceneTimingActivity.screenHeight / 3 + SceneTimingActivity.screenHeight / 3);

    TextView titleText = (TextView) textEntryView.findViewById(R.id.activity_scenmode_titletxt);
    TextView time = (TextView) textEntryView.findViewById(R.id.activity_shijian);
    TextView min = (TextView) textEntryView.findViewById(R.id.activity_fen);

    // Text sizes scale with screen width: a width of 1080 gives a title size of 1080/35 = 30 and
    // label sizes of 1080/60 = 18.
    titleText.setTextSize(SceneTimingActivity.screenWidth / 35);
    time.setTextSize(SceneTimingActivity.screenWidth / 60);
    min.setTextSize(SceneTimingActivity.screenWidth / 60);
    // The two input boxes and the two button areas each get a sixth of the width and an eighth of
    // the height, which is 180 by 240 on a 1080x1920 screen.
    LinearLayout liner1 = (LinearLayout) textEntryView.findViewById(R.id.edit1);
    liner1.setLayoutParams(new LinearLayout.LayoutParams(SceneTimingActivity.screenWidth / 6,
                                                         SceneTimingActivity.screenHeight /8));
    LinearLayout liner2 = (LinearLayout) textEntryView.findViewById(R.id.edit2);
    liner2.setLayoutParams(new LinearLayout.LayoutParams(SceneTimingActivity.screenWidth /6,
                                                         SceneTimingActivity.screenHeight /8));

    LinearLayout liner3 = (LinearLayout) textEntryView.findViewById(R.id.btn1);
    liner3.setLayoutParams(new LinearLayout.LayoutParams(SceneTimingActivity.screenWidth /6,
                                                         SceneTimingActivity.screenHeight /8));

    LinearLayout liner4 = (LinearLayout) textEntryView.findViewById(R.id.btn2);
    liner4.setLayoutParams(new LinearLayout.LayoutParams(SceneTimingActivity.screenWidth /6,
                                                         SceneTimingActivity.screenHeight /8));


    Button set = (Button) textEntryView.findViewById(R.id.activity_dingshi);
    Button cancel = (Button) textEntryView.findViewById(R.id.activity_scanquxiao);
    final EditText hour = (EditText) textEntryView.findViewById(R.id.activity_scenmode_shi);
    final EditText minute = (EditText) textEntryView.findViewById(R.id.activity_scenmode_fen);
    set.setOnClickListener(new SceneTimingSetClickListener(this,hour,minute,dialog));
    cancel.setOnClickListener(new SceneTimingDialogDismissListener(this,dialog));
  }

}
