/*
 * Dialog button handler for a RoomManageActivity dialog that only dismisses the dialog; the
 * activity reference is stored but not used.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class RoomManageCancelListener implements
    DialogInterface.OnClickListener {

  RoomManageCancelListener(RoomManageActivity activity) {
    this.activity = activity;
  }
  final RoomManageActivity activity;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
