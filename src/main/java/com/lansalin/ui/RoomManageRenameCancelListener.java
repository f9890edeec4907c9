/*
 * Takes a RoomManageActivity, kept in activity but not read here. A click only dismisses, so no
 * rename request is sent.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

/**
 * Button handler that only closes the dialog it belongs to.
 */
final class RoomManageRenameCancelListener implements
    DialogInterface.OnClickListener {

  RoomManageRenameCancelListener(RoomManageActivity activity) {
    this.activity = activity;
  }
  final RoomManageActivity activity;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
