package com.brinelix.theme.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * Grid that can sit inside a scrolling parent and still show all its rows when its height is
 * wrap_content.
 */
public class ChangelogGrid
  extends GridView
{
  public ChangelogGrid(Context context)
  {
    super(context);
  }
  
  public ChangelogGrid(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  public ChangelogGrid(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }
  
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    // With wrap_content height, measure with a large AT_MOST bound so every row is laid out
    if (getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT) {
      // 536870911 is the largest size a spec can carry, because the top two bits hold the mode.
      heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
