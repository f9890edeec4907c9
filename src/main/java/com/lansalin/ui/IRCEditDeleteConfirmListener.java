/*
 * Confirm button of the delete dialog. It deletes the infrared device identified by the selected
 * grid item's mode value, then refreshes the adapter.
 */
package com.lansalin.ui;

import android.content.DialogInterface;

import java.io.UnsupportedEncodingException;

final class IRCEditDeleteConfirmListener implements DialogInterface.OnClickListener {
    IRCEditDeleteConfirmListener(final IRCEditActivity activity){
        super();
        this.activity = activity;
    }
    final IRCEditActivity activity;

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        System.out.println("irc_id是："+activity.items.get(activity.selectedPosition).getMode());
        // With a mode of 0 nothing is deleted and this handler does not call dismiss. Only a
        // non-zero mode reaches deleteIrDevice.
        if (activity.items.get(activity.selectedPosition).getMode() != 0) {
            try {
                System.out.println(activity.selectedPosition+"-----------------");
                // selectedPosition indexes items, so it has to be a valid position in that list.
                activity.hostManager.deleteIrDevice(activity.items.get(activity.selectedPosition).getMode());
                activity.adapter.notifyDataSetChanged();
            } catch (final RuntimeException e) {
                e.printStackTrace();
            }
            dialog.dismiss();
        }
    }
}
