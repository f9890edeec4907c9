/*
 * Dialog button handler for a RoomManagerActivity dialog; the activity reference is stored but
 * unused.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

final class RoomManagerCancelableListener implements
    DialogInterface.OnClickListener {

  RoomManagerCancelableListener(RoomManagerActivity activity) {
    this.activity = activity;
  }
  final RoomManagerActivity activity;

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Cancel rather than dismiss, so any cancel listener set on the dialog runs before it closes.
    dialog.cancel();
  }
}
