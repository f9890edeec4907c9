/*
 * On click, starts HomeActivity from the held MyFragment, which serves as the Context and the
 * starting activity. It then plays the zoom transition and finishes MyFragment.
 */
package com.lansalin.ui;

import android.content.Intent;
import android.view.View;

import com.lansalin.R;

final class HomeNavigateListener
implements android.view.View.OnClickListener
{

	final MyFragment fragment;

    HomeNavigateListener(final MyFragment fragment){
    	this.fragment=fragment;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(fragment, HomeActivity.class);
        fragment.startActivity(intent);
        // Called after startActivity so that the zoom animations apply to this switch.
        fragment.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
        fragment.finish();
    }
}
