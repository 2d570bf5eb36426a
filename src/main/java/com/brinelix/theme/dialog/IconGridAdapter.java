/*
 * Adapts a list of IconEntry items to a grid, showing each entry's drawable in a padded ImageView.
 * The list is kept by reference, so the count and positions reflect whatever the list holds when
 * the grid queries it.
 */
package com.brinelix.theme.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brinelix.theme.fragment.adapters.IconEntry;

import java.util.ArrayList;

public final class IconGridAdapter
  extends BaseAdapter
{
  private ArrayList<IconEntry> icons;
  private Context mContext;
  
  public IconGridAdapter(Context context, ArrayList<IconEntry> icons)
  {
    mContext = context;
    this.icons = icons;
  }
  
  @Override
  public final int getCount()
  {
    return icons.size();
  }
  
  @Override
  public final Object getItem(int position)
  {
    return icons.get(position);
  }
  
  @Override
  public final long getItemId(int position)
  {
    // The position serves as the id, so ids shift when the list changes.
    return position;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ImageView imageView;
    // A recycled view is reused with only its image swapped. A new view gets 10 px padding on each
    // side, set once when it is created.
    if (convertView == null)
    {
      imageView = new ImageView(mContext);
      imageView.setPadding(10, 10, 10, 10);
    }
    else
    {
      imageView = (ImageView)convertView;
    }
    imageView.setImageResource(icons.get(position).resId);
    return imageView;
  }
}
