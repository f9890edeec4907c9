/*
 * Dismisses the Dialog given at construction on any click and stores the RoomManagerActivity
 * alongside it.
 */
package com.lansalin.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog passed in at construction, not the clicked view.
 */
final class RoomNameCancelClickListener implements
    View.OnClickListener {

  /**
   * Both arguments are kept as given; a null dialog fails only at the first click, when dismiss is
   * called on it.
   */
  RoomNameCancelClickListener(RoomManagerActivity activity, Dialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }
  final RoomManagerActivity activity;
  private final Dialog dialog;

  @Override
  public final void onClick(View v) {
    this.dialog.dismiss();
  }
}
