/*
 * Click listener that keeps the Doorlock it was built with; its onClick does nothing with the
 * clicked view.
 */
package com.lansalin.entity;

import android.view.View;

final class DoorlockClickListener implements View.OnClickListener {
    final Doorlock doorlock;

    DoorlockClickListener(final Doorlock doorlock) {
        this.doorlock = doorlock;
    }

    public final void onClick(final View view) {
    }
}
