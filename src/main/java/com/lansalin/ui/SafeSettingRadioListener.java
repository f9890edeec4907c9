/*
 * Switches the SafeSettingActivity between its password panel and its call panel as the radio
 * selection changes.
 */
package com.lansalin.ui;

import android.view.View;
import android.widget.RadioGroup;

import com.lansalin.R;

final class SafeSettingRadioListener implements
    RadioGroup.OnCheckedChangeListener {

  SafeSettingRadioListener(SafeSettingActivity activity) {
    this.activity = activity;
  }
  final SafeSettingActivity activity;

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId) {
    // Exactly one panel is visible after each change. setting_password_2 shows pwdLayout, and any
    // other checked id, including -1 when the group is cleared, shows callLayout.
    if (checkedId == R.id.setting_password_2) {
      this.activity.pwdLayout.setVisibility(View.VISIBLE);
      this.activity.callLayout.setVisibility(View.GONE);
    } else {
      this.activity.callLayout.setVisibility(View.VISIBLE);
      this.activity.pwdLayout.setVisibility(View.GONE);
    }
  }
}
