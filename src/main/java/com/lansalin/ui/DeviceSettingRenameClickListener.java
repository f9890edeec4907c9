/*
 * Opens a rename dialog whose text field starts with the current node's label. The confirm button
 * sends the typed name through its own listener, and the cancel button only closes the dialog.
 */
package com.lansalin.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.lansalin.R;

final class DeviceSettingRenameClickListener implements View.OnClickListener {
    DeviceSettingRenameClickListener(final DeviceSettingActivity activity){
        super();
        this.activity = activity;
    }
    final DeviceSettingActivity activity;

    @Override
    public void onClick(final View v) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("请输入重命名设备名字:");
        // The inflated layout is handed to the confirm listener, which looks up the same field
        // again by the same id.
        final View inputView = activity.getLayoutInflater().inflate(R.layout.act_addblow, null);
        final EditText inputText = (EditText) inputView.findViewById(R.id.act_addbtn);
        inputText.setText(activity.currentNode.getLabel());
        builder.setView(inputView);
        builder.setPositiveButton("确定", new DeviceSettingRenameConfirmListener(this, inputView));
        builder.setNegativeButton("取消", new DeviceSettingRenameCancelListener(this));
        builder.create().show();
    }
}
