/*
 * Handles the open, close and pause buttons of a curtain dialog. Each button does the same three
 * steps with its own number (open 1, close 0, pause 2). It changes the shared DialogHelper state
 * button background and state image level, stores the number as the curtain's power state, then
 * sends it to HostManager.setNodeStatus for the curtain's address.
 */
package com.lansalin.entity;

import android.view.View;

import com.lansalin.R;
import com.lansalin.dialog.DialogHelper;

import java.io.UnsupportedEncodingException;

final class CurtainClickListener  implements View.OnClickListener {
    
	final Curtain firstCurtain;
	private final Curtain curtain;
	private final HostManager controller;

    CurtainClickListener(final Curtain firstCurtain,
    		final Curtain curtain, final HostManager hostManager) {
    	
    	this.firstCurtain = firstCurtain;
        this.curtain = curtain;
        this.controller = hostManager;
    }
	
    public final void onClick(final View view) {
		
		// Clicks from any other view id fall to default and change nothing.
		switch (view.getId()) {
		
			default:
				return;
			
			case R.id.btn_open:
				DialogHelper.curtainStateButton
						.setBackgroundResource(R.drawable.activity_curtain2);
				DialogHelper.deviceStateImage.getDrawable().setLevel(1);
				this.curtain.setPowerState(1);
				// The UI and power state are already updated before this call, so a
				// RuntimeException from sending is only printed and the dialog keeps showing the
				// new state.
				try {
					controller.setNodeStatus(this.curtain.getAddress(), 1);
				} catch (RuntimeException ex) {
					ex.printStackTrace();
				}
				break;
			
			case R.id.btn_close:
				DialogHelper.curtainStateButton
						.setBackgroundResource(R.drawable.activity_curtain1_item);
				DialogHelper.deviceStateImage.getDrawable().setLevel(0);
				this.curtain.setPowerState(0);
				try {
					controller.setNodeStatus(this.curtain.getAddress(), 0);
				} catch (RuntimeException ex) {
					ex.printStackTrace();
				}
				break;
			
			case R.id.btn_pause:
				DialogHelper.curtainStateButton
						.setBackgroundResource(R.drawable.activity_curtain2_1);
				DialogHelper.deviceStateImage.getDrawable().setLevel(2);
				this.curtain.setPowerState(2);
				try {
					controller.setNodeStatus(this.curtain.getAddress(), 2);
				} catch (RuntimeException ex) {
					ex.printStackTrace();
				}
				break;
		}
	}

}
