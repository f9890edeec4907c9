/*
 * Click handler for a SafeSettingActivity view whose onClick does nothing; the activity reference
 * is stored but unused.
 */
package com.lansalin.ui;

import android.view.View;

final class SafeSettingClickStub implements View.OnClickListener {

  SafeSettingClickStub(SafeSettingActivity activity) {
    this.activity = activity;
  }
  final SafeSettingActivity activity;

  @Override
  public final void onClick(View v) {
  }
}
