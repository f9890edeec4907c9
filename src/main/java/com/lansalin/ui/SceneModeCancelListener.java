/*
 * Dialog button handler for a SceneModeActivity dialog that only dismisses the dialog; the
 * activity reference is unused.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class SceneModeCancelListener implements
    DialogInterface.OnClickListener {

  SceneModeCancelListener(SceneModeActivity activity) {
    this.activity = activity;
  }
  final SceneModeActivity activity;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
