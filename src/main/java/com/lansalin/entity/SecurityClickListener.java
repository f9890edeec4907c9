package com.lansalin.entity;

import android.view.View;

import com.lansalin.dialog.DialogHelper;

final class SecurityClickListener implements View.OnClickListener {
	final SecurityDevice device;
	private final HostManager service;

	SecurityClickListener(final SecurityDevice device,
			final HostManager service) {
		this.device = device;
		this.service = service;
	}

	/**
	 * subsystem acts as the toggle: a value of 1 becomes 0, and any other value becomes 1.
	 * armedState and the value sent follow the new value.
	 */
	public final void onClick(final View view) {
		if (this.device.device.getSubsystem() == 1) {
			// getActiveIcon and getNormalIcon supply the background resources for the two states.
			DialogHelper.deviceStateButton
					.setBackgroundResource(this.device.device.getActiveIcon());
			this.device.device.setSubsystem(0);
			this.device.armedState = 0;
			service.setNodeArmed(this.device.device.getAddress(), 0);
		} else {
			DialogHelper.deviceStateButton
					.setBackgroundResource(this.device.device.getNormalIcon());
			this.device.device.setSubsystem(1);
			this.device.armedState = 1;
			service.setNodeArmed(this.device.device.getAddress(), 1);
		}
	}

}
