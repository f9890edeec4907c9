package com.lansalin.ui;

import android.content.DialogInterface;

import com.lansalin.entity.Area;

final class DeleteDeviceConfirmListener2
	    implements android.content.DialogInterface.OnClickListener
	{

	    private final Area device;
	    final NodeControllActivity activity;

	    DeleteDeviceConfirmListener2(final NodeControllActivity activity, final Area device)
	    {
	        this.activity = activity;
	        this.device = device;
	    }

	    /**
	     * Deletes the device captured at construction.
	     */
	    public final void onClick(DialogInterface dialog, int i)
	    {
    		try {
				activity.hostManager.deleteRoom(device.getId());
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
	    }
	}
