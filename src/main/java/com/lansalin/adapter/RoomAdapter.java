/*
 * Shows a list of Area objects as tiles, each sized by the single AbsListView.LayoutParams object
 * given at construction. An area whose name equals the literal checked in getView becomes an image
 * tile showing the room_manager_add drawable, and every other area becomes a text tile showing its
 * name. Views are inflated on every call and convertView is not reused, so switching between the
 * two layouts needs no bookkeeping; a null list counts as empty.
 */
package com.lansalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansalin.R;

import java.util.List;

public final class RoomAdapter extends BaseAdapter
{
  private LayoutInflater                  inflater;

  private List<com.lansalin.entity.Area> items;

  private Context                         context;

  private AbsListView.LayoutParams        layoutParams;

  public RoomAdapter(final Context context, final List items, final AbsListView.LayoutParams layoutParams)
  {
    this.context = context;
    this.items = items;
    this.layoutParams = layoutParams;
    inflater = LayoutInflater.from(this.context);
  }

  public final int getCount()
  {
    return items == null ? 0 : items.size();
  }

  public final Object getItem(final int position)
  {
    return items.get(position);
  }

  public final long getItemId(final int position)
  {
    return position;
  }

  public final View getView(final int position, final View convertView, final ViewGroup parent)
  {
    RoomTextHolder holder = null;

    final com.lansalin.entity.Area area = items.get(position);

    View view = null;
    // equals is called on the literal, so an area with a null name goes to the text branch instead
    // of throwing.
    if ("?X00".equals(area.getName()))
    {
      final RoomImageHolder imageHolder = new RoomImageHolder(this);
      view = inflater.inflate(R.layout.room_image, null);
      imageHolder.icon = (ImageView) view.findViewById(R.id.room_image_add);

      imageHolder.icon.setImageResource(R.drawable.room_manager_add);
    }
    else
    {
      holder = new RoomTextHolder(this);
      view = inflater.inflate(R.layout.room_text, null);
      holder.label = (TextView) view.findViewById(R.id.room_text_show);
      holder.label.setText(area.getName());
    }

    view.setLayoutParams(layoutParams);

    return view;
  }
}
