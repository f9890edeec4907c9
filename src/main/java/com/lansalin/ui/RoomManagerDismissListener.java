/*
 * Dialog button handler for a RoomManagerActivity dialog that only dismisses the dialog; the
 * activity reference is stored but not used.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class RoomManagerDismissListener implements
    DialogInterface.OnClickListener {

  RoomManagerDismissListener(RoomManagerActivity activity) {
    this.activity = activity;
  }
  final RoomManagerActivity activity;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
