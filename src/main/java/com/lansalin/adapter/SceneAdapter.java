/*
 * Shows Scene objects as icon-and-name tiles from the act_scene_data layout, each tile sized by
 * the one LayoutParams object given at construction. setItems replaces the list and tells
 * observers to redraw, and a null list counts as empty. getView inflates a new view on every call
 * and never reuses convertView, so no tile keeps state from a previous position.
 */
package com.lansalin.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.entity.Scene;
import com.lansalin.entity.ShortCut;

import java.util.List;

public final class SceneAdapter extends BaseAdapter
{
  private List         items = null;

  private Context      context; // 上下文

  private int          textSize;

  private AbsListView.LayoutParams layoutParams;

  public SceneAdapter(final Context context, final List items, final AbsListView.LayoutParams layoutParams,
      final int textSize)
  {
    this.context = context;
    this.items = items;
    this.layoutParams = layoutParams;
    this.textSize = textSize;
  }

  public final void setItems(final List items)
  {
    this.items = items;
    super.notifyDataSetChanged();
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
    // Every item must be a Scene, ShortCut included, or this cast throws.
    final Scene scene = (Scene) items.get(position);
    final View view = LayoutInflater.from(context).inflate(R.layout.act_scene_data, null);
    // 根据自定义的Item布局加载布局 -------计算每一条的大小
    final ImageView imageView = (ImageView) view.findViewById(R.id.act_scene_img);
    final TextView textView = (TextView) view.findViewById(R.id.act_scene_txtname);
    // The base size is stored undivided and divided here with integer division: a base of 1800
    // gives 40 px. ShortcutAdapter does the division in its constructor instead.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize / 45);
    // The scene type is used directly as a drawable resource id; a shortcut's icon is its page.
    imageView.setImageResource(scene instanceof ShortCut ? ((ShortCut) scene).getIconRes() : scene.getSceneType());
    textView.setText(scene.getSceneName());
    view.setLayoutParams(layoutParams);

    return view;
  }
}
