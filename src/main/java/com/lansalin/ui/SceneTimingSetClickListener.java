package com.lansalin.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.lansalin.socket.StringList;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Set button of the timer dialog. It sends the typed hour and minute as a daily schedule for
 * sceneToSchedule.
 */
final class SceneTimingSetClickListener implements View.OnClickListener {

  private final EditText hourText;

  private final EditText minuteText;

  private final AlertDialog dialog;

  final SceneTimingItemClickListener owner;

  /**
   * Instantiates a new scene timing set click listener.
   *
   * @param itemClickListener the listener that opened the dialog
   * @param hour the hour input
   * @param min the minute input
   * @param alertDialog the dialog
   */
  SceneTimingSetClickListener(SceneTimingItemClickListener itemClickListener, EditText hour,
                              EditText min, AlertDialog alertDialog) {
    this.hourText = hour;
    this.minuteText=min;
    this.dialog = alertDialog;
    this.owner = itemClickListener;
  }

  public final void onClick(View view) {

    String hour = hourText.getText().toString();
    String min = minuteText.getText().toString();

    // If either field is empty or out of range (hour 0-23, minute 0-59), a toast shows and the
    // dialog stays open for another try.
    if(SceneTimingActivity.isEmpty(hour)||SceneTimingActivity.isEmpty(min)){
      this.owner.activity.showToast("时间不能为空");

    }else if(!hour.matches("[01]?[0-9]|2[0-3]")||!min.matches("[0-5]?[0-9]")){
      this.owner.activity.showToast("时间格式不正确");
    }else {
      List<StringList> arraylist = new ArrayList<StringList>();

      // The row is [label, scene id, schedule]. Typing hour 7 and minute 30 gives the schedule "30
      // 7 * * *", with the text used as typed.
      StringList stringlist = new StringList();
      stringlist.addItem("情景定时");
      stringlist.addItem(new StringBuilder()
                           .append(this.owner.activity.sceneToSchedule.getSceneId())
                           .toString());
      // cron-style schedule: minute hour, every day
      stringlist.addItem(new StringBuilder().append(min)
                           .append(" ").append(hour).append(" * * *")
                           .toString());
      arraylist.add(stringlist);

      try {
        this.owner.activity.hostManager.addSceneSchedule(arraylist);
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
      }
      // Closes even if the send threw.
      this.dialog.dismiss();
    }
  }
}
