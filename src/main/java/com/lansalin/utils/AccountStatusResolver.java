/*
 * Queries the status row for one account id and turns it into an AccountStatusStyle. Registered
 * gets the fixed registered label, green and the on icon. Anything else gets the stored status
 * text or, without it, the unregistered label, with red and the off icon.
 */
package com.lansalin.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;

import com.lansalin.R;
import com.lansalin.api.SipProfile;

/**
 * Reads the registration state the SIP service stored for an account.
 */
public final class AccountStatusResolver {

	public static AccountStatusStyle getStatusStyle(Context context, long accountId) {
		AccountStatusStyle style = new AccountStatusStyle();
		boolean registered = false;
		String text = null;
		Cursor c = context.getContentResolver().query(ContentUris.withAppendedId(SipProfile.ACCOUNT_STATUS_URI, accountId),
				new String[] { "registered", "status_text" }, null, null, null);
		// A null cursor, an empty result, or a registered value other than 1 all count as
		// unregistered.
		if (c != null) {
			try {
				if (c.moveToFirst()) {
					registered = c.getInt(0) == 1;
					text = c.getString(1);
				}
			} finally {
				c.close();
			}
		}
		if (registered) {
			style.statusText = context.getString(R.string.acct_registered);
			style.statusColor = Color.rgb(0x33, 0x99, 0x33);
			style.indicatorIcon = R.drawable.ic_indicator_on;
		} else {
			style.statusText = text != null ? text : context.getString(R.string.acct_unregistered);
			style.statusColor = Color.rgb(0xcc, 0x33, 0x33);
			style.indicatorIcon = R.drawable.ic_indicator_off;
		}
		return style;
	}
}
