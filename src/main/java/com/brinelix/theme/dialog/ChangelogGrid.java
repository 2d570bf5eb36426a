package com.brinelix.theme.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * Grid that can sit inside a scrolling parent and still show all its rows when its height is
 * wrap_content.
 */
public class ChangelogGrid
  extends GridView
{
  public ChangelogGrid(Context paramContext)
  {
    super(paramContext);
  }
  
  public ChangelogGrid(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  public ChangelogGrid(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
  }
  
  @Override
  protected void onMeasure(int paramInt1, int paramInt2)
  {
    // With wrap_content height, measure with a large AT_MOST bound so every row is laid out
    if (getLayoutParams().height == -2) {
      // Integer.MIN_VALUE is MeasureSpec.AT_MOST; 536870911 is the largest size a spec can carry,
      // because the top two bits hold the mode.
      paramInt2 = View.MeasureSpec.makeMeasureSpec(536870911, Integer.MIN_VALUE);
    }
    super.onMeasure(paramInt1, paramInt2);
  }
}
