/*
 * A curtain node of type 4 that sets three icons, including iconRes. Selecting it opens a curtain
 * control dialog rather than toggling power. It does not call super, so no new-node toast is
 * shown. Its final power getter and setter only read and write the inherited field.
 */
package com.lansalin.entity;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;

import com.lansalin.R;
import com.lansalin.dialog.DialogHelper;

public class Curtain extends Node{
	
	public Curtain(){
		setNormalIcon(R.drawable.activity_curtain2);
        setIconRes(R.drawable.activity_curtain2_1);
        setActiveIcon(R.drawable.activity_curtain1_item);
        nodeType = 4;
	}

	
	@Override
	public final int getPowerState() {
		return this.powerState;
	}

	@Override
	public final void setPowerState(int powerState) {
		this.powerState = powerState;
	}

	

	
	
	@Override
	public final void onSelected(final Context context, HostManager hostManager, final int screenWidth) {
		CurtainClickListener listener = new CurtainClickListener(this,this,hostManager);
		DialogHelper.initDialog(context, R.layout.act_curtain_dialog, listener);
		// Width is screenWidth/4 + screenWidth/5 and height is screenWidth/3, each term
		// integer-divided; a width of 1200 gives 300 + 240 = 540 by 400.
		DialogHelper.getWindow().setLayout(screenWidth / 4 +screenWidth/5,screenWidth/3);
		Window window = DialogHelper.getWindow();
		window.setGravity(Gravity.CENTER);
		window.setAttributes(window.getAttributes());
		DialogHelper.showCurtainDialog(this,listener);
		DialogHelper.show();
	}
	
	
	
	
}
