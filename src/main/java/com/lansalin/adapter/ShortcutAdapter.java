package com.lansalin.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.entity.Area;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists areas as shortcut tiles. Each tile accepts drops, which DropListener hands on to the
 * hosting activity.
 */
public final class ShortcutAdapter extends BaseAdapter
{
  private int           textSize;

  private List          items;

  private AbsListView.LayoutParams  layoutParams;

  Context               context;

  /**
   * Instantiates a new shortcut adapter.
   * 
   * @param context
   *          the context
   * @param items
   *          the items
   */
  public ShortcutAdapter(final Context context, final List items)
  {
    // This constructor leaves textSize at 0 and layoutParams null, so tiles keep their layout's text size and cell size.
    this.items = new ArrayList();
    this.context = context;
    this.items = items;
  }

  /**
   * Instantiates a new shortcut adapter.
   * 
   * @param context
   *          the context
   * @param items
   *          the items
   * @param layoutParams
   *          the layout params
   * @param textSize
   *          the base size; the text size is a 45th of it
   */
  public ShortcutAdapter(final Context context, final List items, final AbsListView.LayoutParams layoutParams,
      final int textSize)
  {
    this.items = new ArrayList();
    this.context = context;
    this.items = items;
    this.layoutParams = layoutParams;
    // Integer division: a base of 720 gives 16 px text, and any base below 45 gives 0.
    this.textSize = textSize / 45;
  }

  /**
   * Sets the items.
   * 
   * @param items
   *          the new items
   */
  public final void setItems(final List items)
  {
    this.items = items;
    super.notifyDataSetChanged();
  }

  /*
   * (non-Javadoc)
   * @see android.widget.Adapter#getCount()
   */
  public final int getCount()
  {
    // items must not be null here, unlike the adapters that treat null as empty.
    return items.size();
  }

  /*
   * (non-Javadoc)
   * @see android.widget.Adapter#getItem(int)
   */
  public final Object getItem(final int position)
  {
    return items.get(position);
  }

  /*
   * (non-Javadoc)
   * @see android.widget.Adapter#getItemId(int)
   */
  public final long getItemId(final int position)
  {
    return position;
  }

  /*
   * (non-Javadoc)
   * @see android.widget.Adapter#getView(int, android.view.View,
   * android.view.ViewGroup)
   */
  public final View getView(final int position, final View convertView, final ViewGroup parent)
  {
    final Area area = (Area) items.get(position);
    final View view = LayoutInflater.from(context).inflate(R.layout.act_home_bottom, null);
    final TextView textView = (TextView) view.findViewById(R.id.act_sceneshort_textname);
    // textSize was already divided in the constructor, so it is used directly as pixels; 0 keeps the layout's size.
    if (textSize > 0)
    {
      textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }
    if (layoutParams != null)
    {
      view.setLayoutParams(layoutParams);
    }
    final ImageView imageView = (ImageView) view.findViewById(R.id.image_show);
    textView.setText(area.getName());
    // The first tile is always marked with a cyan background.
    if (position == 0)
    {
      view.setBackgroundColor(Color.CYAN);
    }
    imageView.setImageResource(area.getImageRes());
    view.setTag(area);
    // Each bound view gets its own listener, which reads the area back from the tag set just
    // above.
    view.setOnDragListener(new DropListener(this));
    return view;
  }
}
