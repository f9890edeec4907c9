package com.lansalin.ui;

/**
 * Single-method interface: implementers update themselves when refresh is called.
 */
public interface Refreshable
{

    public abstract void refresh();
}
