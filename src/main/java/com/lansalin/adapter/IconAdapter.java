/*
 * Supplies a grid or list with one ImageView per entry, where each entry is an Integer drawable
 * resource id. getView reuses the view it is passed when there is one and only creates and pads a
 * fresh ImageView otherwise; the position doubles as the item id.
 */
package com.lansalin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

public final class IconAdapter extends BaseAdapter
{
  private Context context;
  private List   items;

  public IconAdapter(final Context context, final List iconids)
  {
    this.context = context;
    items = iconids;
  }

  public final int getCount()
  {
    return items.size();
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
    ImageView imageView;

    if (convertView == null)
    {
      imageView = new ImageView(context);
      imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT,
          AbsListView.LayoutParams.WRAP_CONTENT));
      imageView.setAdjustViewBounds(false);
      imageView.setPadding(15, 20, 15, 15);
    }
    else
    {
      imageView = (ImageView) convertView;
    }

    // The cast throws ClassCastException if the list holds anything other than an Integer.
    imageView.setImageResource(((Integer) items.get(position)).intValue());

    return imageView;
  }
}
