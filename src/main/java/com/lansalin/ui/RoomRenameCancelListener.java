/*
 * Negative button handler of the rename-room dialog that only dismisses it; the
 * RoomRenameDialogListener reference is kept but not used here.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class RoomRenameCancelListener implements
    DialogInterface.OnClickListener {

  RoomRenameCancelListener(RoomRenameDialogListener renameListener) {
    this.renameListener = renameListener;
  }
  final RoomRenameDialogListener renameListener;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
