/*
 * Holds the label TextView of one RoomAdapter text tile together with its owning adapter.
 */
package com.lansalin.adapter;

import android.widget.TextView;

public final class RoomTextHolder
{
  public TextView label;
  final         RoomAdapter owner;

  public RoomTextHolder(final RoomAdapter roomadapter)
  {
    owner = roomadapter;
  }
}
