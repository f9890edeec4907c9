package com.lansalin.entity;

/**
 * Scene placed at a slot with its own icon; neither value is parcelled.
 */
public class ShortCut extends Scene{
	
	private int slot;
	private int iconRes;

	public final void setSlot(int slot)
	{
	    this.slot = slot;
	}

	public final void setIconRes(int iconRes)
	{
	    this.iconRes = iconRes;
	}
	
	public final int getSlot()
	{
	    return this.slot;
	}

	public final int getIconRes()
	{
	    return this.iconRes;
	}
}
