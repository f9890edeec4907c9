/*
 * Cancel-button listener built by a ShortCutDeleteDialogListener and kept as owner; a click
 * touches no state of that owner or of its activity.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class SceneShortCutDeleteCancelListener implements
    DialogInterface.OnClickListener {

  SceneShortCutDeleteCancelListener(ShortCutDeleteDialogListener owner) {
    this.owner = owner;
  }
  final ShortCutDeleteDialogListener owner;

  /**
   * Empty body, so pressing cancel triggers no action here.
   */
  @Override
  public final void onClick(DialogInterface dialog, int which) {
  }
}
