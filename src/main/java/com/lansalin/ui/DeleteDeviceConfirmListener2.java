package com.lansalin.ui;

import android.content.DialogInterface;

import com.lansalin.entity.Area;

import java.io.UnsupportedEncodingException;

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
	     * Deletes the device captured at construction. The dead throw only keeps the checked catch
	     * legal.
	     */
	    public final void onClick(DialogInterface dialog, int i)
	    {
    		try {
    			if (false) {
    				throw (UnsupportedEncodingException) null;
    			}
				activity.hostManager.requestTimeById(device.getId());
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
	    }
	}
