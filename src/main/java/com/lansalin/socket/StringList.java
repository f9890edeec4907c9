/*
 * A list of strings in insertion order, where an added "-1" is stored as an empty string.
 */
package com.lansalin.socket;

import java.util.ArrayList;
import java.util.List;

public final class StringList
{
  private List items = new ArrayList();
  
  public final int getCount()
  {
    return items.size();
  }
  
  public final String getItem(int index)
  {
    return (String)items.get(index);
  }
  
  public final void addItem(String item)
  {
    // item must not be null, since equals is called on it; for example, addItem("-1") followed by
    // getItem(0) returns "".
    if (item.equals("-1")) {
      items.add("");
    } else {
      items.add(item);
    }
  }
}
