/*
 * Toggles the selected node in DeviceInfoActivity between subsystem values 1 and 0. It swaps the
 * icon in DialogHelper.deviceState, sends the new value through hostManager.setNodeArmed and
 * stores it locally, then refreshes deviceAdapter.
 */
package com.lansalin.ui;

import android.view.View;

import com.lansalin.dialog.DialogHelper;

final class DeviceStateToggleClickListener implements View.OnClickListener {
	final DeviceInfoActivity activity;

	DeviceStateToggleClickListener(DeviceInfoActivity paramDeviceInfoActivity) {
		activity = paramDeviceInfoActivity;
	}

	public final void onClick(View view) {
		// Any value other than 1, such as 0, counts as the other state and is set to 1.
		if (activity.selectedNode.getSubsystem() == 1) {
			DialogHelper.deviceState
					.setImageResource(activity.selectedNode.getActiveIcon());
			activity.hostManager.setNodeArmed(activity.selectedNode
					.getAddress(), 0);
			activity.selectedNode.setSubsystem(0);
		} else {
			DialogHelper.deviceState
					.setImageResource(activity.selectedNode
							.getNormalIcon());
			activity.hostManager.setNodeArmed(activity.selectedNode
					.getAddress(), 1);
			activity.selectedNode.setSubsystem(1);
		}
		activity.deviceAdapter.notifyDataSetChanged();
	}
}
