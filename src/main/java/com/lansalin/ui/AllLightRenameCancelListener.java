package com.lansalin.ui;

import android.content.DialogInterface;

/**
 * Button handler that just closes its dialog and changes nothing on the owner.
 */
final class AllLightRenameCancelListener implements DialogInterface.OnClickListener {

  final AllLightRenameRoomDialogListener owner;

  /**
   * Instantiates a new dialog dismiss listener2.
   *
   * @param DialogDismissImpl the dialog dismiss impl
   */
  AllLightRenameCancelListener(AllLightRenameRoomDialogListener DialogDismissImpl) {
    this.owner = DialogDismissImpl;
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
