/*
 * Holds the add tile's icon ImageView together with its owning RoomAdapter.
 */
package com.lansalin.adapter;

import android.widget.ImageView;

public final class RoomImageHolder
{
  public ImageView icon;
  final          RoomAdapter owner;

  public RoomImageHolder(final RoomAdapter roomadapter)
  {
    owner = roomadapter;
  }
}
