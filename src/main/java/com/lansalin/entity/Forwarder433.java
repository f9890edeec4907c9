/*
 * A null-type node with its own icons. onSelected only defers to the inherited power toggle and is
 * final, so subclasses cannot replace it.
 */
package com.lansalin.entity;

import android.content.Context;

import com.lansalin.R;

public class Forwarder433 extends NullTypeNode {

	public Forwarder433(){
		setNormalIcon(R.drawable.forwarder4332);
		setActiveIcon(R.drawable.forwarder433);
	}
	@Override
	public final void onSelected(final Context context, HostManager hostManager, final int screenWidth) {
		super.onSelected(context, hostManager, screenWidth);
	}
}
