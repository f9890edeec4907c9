/*
 * Caches the label TextView of a recycled room_name row for its owning RoomNameAdapter.
 */
package com.lansalin.adapter;

import android.widget.TextView;

public final class RoomNameHolder
{
  public TextView label;
  final         RoomNameAdapter owner;

  public RoomNameHolder(final RoomNameAdapter roomnameadapter)
  {
    owner = roomnameadapter;
  }
}
