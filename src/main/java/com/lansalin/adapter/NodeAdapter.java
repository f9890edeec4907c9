/*
 * Shows each Node of a replaceable list as a text tile inflated from room_text, giving active
 * nodes the highlighted background. setItems swaps the list and notifies observers so the view
 * redraws, and a null list counts as empty. Every getView call inflates a new view instead of
 * reusing convertView, and tags it with the Node itself so click or drag handlers can read it
 * back.
 */
package com.lansalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.entity.Node;

import java.util.List;

public final class NodeAdapter extends BaseAdapter
{
  private LayoutInflater inflater;

  private List     items;

  private Context context;

  public NodeAdapter(final Context context, final List items)
  {
    this.context = context;
    this.items = items;
    inflater = LayoutInflater.from(this.context);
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
    NodeHolder nodeHolder = null;

    final Node node = (Node) items.get(position);
    nodeHolder = new NodeHolder(this);
    final View view = inflater.inflate(R.layout.room_text, null);
    nodeHolder.label = (TextView) view.findViewById(R.id.room_text_show);

    nodeHolder.label.setText(node.getLabel());
    // Inactive nodes keep the layout's default background; because views are never reused, no
    // earlier highlight has to be cleared.
    if (node.getActive())
    {
      nodeHolder.label.setBackgroundResource(R.drawable.edit_backgroung2);
    }

    view.setTag(node);

    return view;
  }
}
