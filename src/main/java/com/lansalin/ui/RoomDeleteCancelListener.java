/*
 * Dialog button handler that just dismisses the dialog it belongs to; the stored
 * RoomDeleteDialogListener owner is not read here.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class RoomDeleteCancelListener implements
    DialogInterface.OnClickListener {

  RoomDeleteCancelListener(RoomDeleteDialogListener owner) {
    this.owner = owner;
  }
  final RoomDeleteDialogListener owner;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
