/*
 * Holds the label TextView of one node-state tile together with its owning NodeStateAdapter.
 */
package com.lansalin.adapter;

import android.widget.TextView;

public final class NodeStateHolder
{
  public TextView label;
  final         NodeStateAdapter owner;

  public NodeStateHolder(final NodeStateAdapter nodeadapter)
  {
    owner = nodeadapter;
  }
}
