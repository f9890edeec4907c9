/*
 * A null-type node with its own icons. onSelected only defers to the inherited power toggle and is
 * final, so subclasses cannot replace it.
 */
package com.lansalin.entity;

import android.content.Context;

import com.lansalin.R;

public class Forwarder485 extends NullTypeNode {

	public Forwarder485(){
		setNormalIcon(R.drawable.forwarder4852);
		setActiveIcon(R.drawable.forwarder485);
	}
	@Override
	public final void onSelected(final Context context, HostManager hostManager, final int screenWidth) {
		super.onSelected(context, hostManager, screenWidth);
	}
}
