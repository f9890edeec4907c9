/*
 * Reads the name typed into the rename dialog and asks hostManager to rename the current node. It
 * reaches the setting activity through the click listener that opened the dialog.
 */
package com.lansalin.ui;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.lansalin.R;

import java.io.UnsupportedEncodingException;

final class DeviceSettingRenameConfirmListener implements DialogInterface.OnClickListener {
    DeviceSettingRenameConfirmListener(final DeviceSettingRenameClickListener activity, final View inputView){
        super();
        this.activity = activity;
        this.inputView = inputView;
    }
    final DeviceSettingRenameClickListener activity;
    /**
     * The dialog's inflated view, from which the text field is looked up when the button is
     * pressed.
     */
    private final View inputView;

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        final EditText inputText = (EditText) inputView.findViewById(R.id.act_addbtn);
        final String text = inputText.getText().toString();
        // An empty name is rejected with a toast. The text is not trimmed, so a name made only of
        // spaces passes through.
        if ("".equals(text)) {
            activity.activity.showToast("节点名称不能为空");
        } else {
            try {
                activity.activity.hostManager.renameNode(activity.activity.currentNode.getAddress(), text);
            } catch (final UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}
