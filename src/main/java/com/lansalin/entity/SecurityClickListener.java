package com.lansalin.entity;

import android.view.View;

import com.lansalin.dialog.DialogHelper;

import java.io.UnsupportedEncodingException;

final class SecurityClickListener implements View.OnClickListener {
	final SecurityDevice device;
	private final HostManager service;

	SecurityClickListener(final SecurityDevice device,
			final HostManager service) {
		this.device = device;
		this.service = service;
	}

	/**
	 * deviceType acts as the toggle: a value of 1 becomes 0, and any other value becomes 1.
	 * armedState and the value sent follow the new value.
	 */
	public final void onClick(final View view) {
		if (this.device.device.getDeviceType() == 1) {
			// getStatus and getAddress supply the background resources for the two states.
			DialogHelper.deviceStateButton
					.setBackgroundResource(this.device.device.getStatus());
			this.device.device.setDeviceType(0);
			this.device.armedState = 0;
			try {
				// Encoding failures are only logged, and the local state stays toggled.
				service.sendDeviceState(this.device.device.getImagePath(), 0);
			} catch (UnsupportedEncodingException ex) {
				ex.printStackTrace();
			}
		} else {
			DialogHelper.deviceStateButton
					.setBackgroundResource(this.device.device.getAddress());
			this.device.device.setDeviceType(1);
			this.device.armedState = 1;
			try {
				service.sendDeviceState(this.device.device.getImagePath(), 1);
			} catch (UnsupportedEncodingException ex) {
				ex.printStackTrace();
			}
		}
	}

}
