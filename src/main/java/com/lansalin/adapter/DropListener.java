package com.lansalin.adapter;

import android.view.DragEvent;
import android.view.View;

import com.lansalin.entity.Area;
import com.lansalin.ui.AllLightActivity;
import com.lansalin.ui.NodeControllActivity;

/**
 * Handles drops on a shortcut tile. What happens depends on the class of the adapter's context.
 */
public final class DropListener implements View.OnDragListener
{
  final ShortcutAdapter owner;

  protected DropListener(final ShortcutAdapter shortcutadapter)
  {
    owner = shortcutadapter;
  }

  public final boolean onDrag(final View v, final DragEvent event)
  {
    boolean handled = false;

    switch (event.getAction())
    {

      case DragEvent.ACTION_DROP:
        // The per-category subclasses start the same drag, so they take the drop too.
        if (owner.context instanceof NodeControllActivity)
        {
          ((NodeControllActivity) owner.context).removeNode(((Area) v.getTag()).getId());
        }
        else if (owner.context instanceof AllLightActivity)
        {
          // Ids 0 and -22 are not applied, yet the drop is still reported as handled.
          if (((Area) v.getTag()).getId() != 0
              && ((Area) v.getTag()).getId() != -22)
            ((AllLightActivity) owner.context).applyFilterMode(((Area) v.getTag()).getId());
          handled = true;
        }

        break;

      case DragEvent.ACTION_DRAG_STARTED:
        // Returning true here lets the view receive the later drop.
        handled = true;
        break;

      case DragEvent.ACTION_DRAG_ENTERED:
        handled = true;
        break;

      case DragEvent.ACTION_DRAG_LOCATION:
      case DragEvent.ACTION_DRAG_ENDED:
      default:
        handled = false;
        break;
    }
    return handled;
  }
}
