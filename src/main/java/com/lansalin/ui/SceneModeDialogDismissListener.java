/*
 * Closes the AlertDialog given at construction rather than the dialog reporting the click. It can
 * therefore sit on a button of one dialog and still close another.
 */
package com.lansalin.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class SceneModeDialogDismissListener implements
    DialogInterface.OnClickListener {

  SceneModeDialogDismissListener(SceneModeActivity activity,AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }
  final SceneModeActivity activity;
  private final AlertDialog dialog;

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    this.dialog.dismiss();
  }
}
