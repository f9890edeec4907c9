/*
 * Keeps the AllLightRenameRoomDialogListener that creates it as owner, but a click does nothing
 * beyond dismissal.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

/**
 * Button handler that just closes its dialog and changes nothing on the owner.
 */
final class AllLightRenameCancelListener implements DialogInterface.OnClickListener {

  /**
   * Package-private and final, and not read within this class.
   */
  final AllLightRenameRoomDialogListener owner;

  AllLightRenameCancelListener(AllLightRenameRoomDialogListener owner) {
    this.owner = owner;
  }

  /**
   * dismiss the dialog.
   *
   * @param dialogInterface the dialog interface
   * @param i the i
   */
  public final void onClick(DialogInterface dialogInterface, int i) {
    dialogInterface.dismiss();
  }

}
