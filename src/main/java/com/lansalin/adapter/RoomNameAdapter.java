/*
 * Lists Area names in room_name rows using the view holder pattern. A row is inflated only when
 * convertView is null, its RoomNameHolder is stored as the view's tag, and a recycled row gets its
 * holder back from that tag. Text size is set in pixels on every bind from the base size given at
 * construction, and a null list counts as empty.
 */
package com.lansalin.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lansalin.R;

import java.util.List;

public final class RoomNameAdapter extends BaseAdapter
{
  private LayoutInflater                  inflater;

  private List<com.lansalin.entity.Area> items;

  private Context                         context;

  private int                             textSize;

  public RoomNameAdapter(final Context context, final List items, final int textSize)
  {
    this.context = context;
    this.items = items;
    inflater = LayoutInflater.from(this.context);
    this.textSize = textSize;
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

  public final View getView(final int position, View convertView, final ViewGroup parent)
  {
    RoomNameHolder holder = null;

    final com.lansalin.entity.Area area = items.get(position);
    if (convertView == null)
    {
      convertView = inflater.inflate(R.layout.room_name, null);
      holder = new RoomNameHolder(this);
      holder.label = (TextView) convertView.findViewById(R.id.room_text_show);
      convertView.setTag(holder);
    }
    else
    {
      holder = (RoomNameHolder) convertView.getTag();
    }

    holder.label.setText(area.getName());
    // Integer division gives the pixel size: a base of 1080 yields 24 px, and any base below 45
    // yields 0.
    holder.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize / 45);
    convertView.setPadding(15, 15, 10, 10);

    return convertView;
  }
}
