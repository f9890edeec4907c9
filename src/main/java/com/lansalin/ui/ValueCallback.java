/*
 * Callback interface that receives a single int value through onValue.
 */
package com.lansalin.ui;

public interface ValueCallback
{
    public abstract void onValue(int opt);
}
