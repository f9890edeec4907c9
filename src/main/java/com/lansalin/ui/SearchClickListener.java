/*
 * On each click, constructs a UdpBroadcaster with the login activity and its handler, keeping no
 * reference to it.
 */
package com.lansalin.ui;

import android.view.View;

final class SearchClickListener implements View.OnClickListener{

    final LoginActivity ownerActivity;

    SearchClickListener(LoginActivity loginActivity){
        ownerActivity=loginActivity;
    }

    public void onClick(View v) {
        new UdpBroadcaster(ownerActivity, ownerActivity.handler);
    }
}
