package com.brinelix.theme.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brinelix.theme.fragment.adapters.IconEntry;

import java.util.ArrayList;

/**
 * Adapter that shows each entry's drawable as a plain ImageView.
 */
public final class IconGridAdapter
  extends BaseAdapter
{
  private ArrayList<IconEntry> icons;
  private Context mContext;
  
  public IconGridAdapter(Context paramContext, ArrayList<IconEntry> paramArrayList)
  {
    mContext = paramContext;
    icons = paramArrayList;
  }
  
  @Override
  public final int getCount()
  {
    return icons.size();
  }
  
  @Override
  public final Object getItem(int paramInt)
  {
    return icons.get(paramInt);
  }
  
  @Override
  public final long getItemId(int paramInt)
  {
    // The position serves as the id, so ids are stable only while the list does not change.
    return paramInt;
  }
  
  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ImageView localImageView;
    if (paramView == null)
    {
      localImageView = new ImageView(mContext);
      // Padding is only set on new views; recycled views keep it already.
      localImageView.setPadding(10, 10, 10, 10);
    }
    else
    {
      localImageView = (ImageView)paramView;
    }
    // Every call resets the image, because a recycled view still shows the image of an earlier
    // row.
    localImageView.setImageResource(Integer.valueOf(icons.get(paramInt).resId));
    return localImageView;
  }
}
