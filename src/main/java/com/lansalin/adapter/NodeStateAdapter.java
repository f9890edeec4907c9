/*
 * Shows each NodeState as a text tile labelled with its node's label, using the highlighted
 * background when the state value is 1. setItems replaces the list and notifies observers, and a
 * null list counts as empty. getView inflates room_text afresh on every call, ignoring
 * convertView, and tags the view with the NodeState so handlers can look it up later.
 */
package com.lansalin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lansalin.R;
import com.lansalin.entity.NodeState;

import java.util.List;

public final class NodeStateAdapter extends BaseAdapter
{
  private LayoutInflater inflater;

  private List           items;

  private Context        context;

  public NodeStateAdapter(final Context context, final List items)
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
    NodeStateHolder nodeHolder = null;

    final NodeState nodeState = (NodeState) items.get(position);
    nodeHolder = new NodeStateHolder(this);
    final View view = inflater.inflate(R.layout.room_text, null);
    nodeHolder.label = (TextView) view.findViewById(R.id.room_text_show);
    nodeHolder.label.setText(nodeState.getNode().getLabel());
    // Any state other than 1 leaves the layout's own background, and since each view is new, no
    // highlight carries over from another position.
    if (nodeState.getState() == 1)
    {
      nodeHolder.label.setBackgroundResource(R.drawable.edit_backgroung2);
    }

    view.setTag(nodeState);

    return view;
  }
}
