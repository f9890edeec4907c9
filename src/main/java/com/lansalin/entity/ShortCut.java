package com.lansalin.entity;

/**
 * Scene placed at a slot on a page; neither value is parcelled.
 */
public class ShortCut extends Scene{
	
	private int slot;
	private int page;

	public final void setSlot(int slot)
	{
	    this.slot = slot;
	}

	public final void setPage(int page)
	{
	    this.page = page;
	}
	
	public final int getSlot()
	{
	    return this.slot;
	}

	public final int getPage()
	{
	    return this.page;
	}
}
