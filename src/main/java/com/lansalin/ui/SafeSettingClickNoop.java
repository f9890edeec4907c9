/*
 * Click handler for a SafeSettingActivity view whose onClick does nothing; the activity reference
 * is stored but unused.
 */
package com.lansalin.ui;

import android.view.View;

final class SafeSettingClickNoop implements View.OnClickListener {

  SafeSettingClickNoop(SafeSettingActivity activity) {
    this.activity = activity;
  }
  final SafeSettingActivity activity;

  @Override
  public final void onClick(View v) {
  }
}
