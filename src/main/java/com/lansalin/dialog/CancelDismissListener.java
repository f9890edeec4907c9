/*
 * Closes the shared password dialog through DialogHelper.dismiss when its cancel button is
 * clicked.
 */
package com.lansalin.dialog;

import android.view.View;

final class CancelDismissListener implements View.OnClickListener {

	@Override
	public void onClick(View view) {
		DialogHelper.dismiss();
	}
}
