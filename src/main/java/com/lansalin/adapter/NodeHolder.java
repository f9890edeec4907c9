/*
 * Holds the label TextView of one node tile together with its owning NodeAdapter.
 */
package com.lansalin.adapter;

import android.widget.TextView;

public final class NodeHolder
{
  public TextView label;
  final         NodeAdapter owner;

  public NodeHolder(final NodeAdapter nodeadapter)
  {
    owner = nodeadapter;
  }
}
