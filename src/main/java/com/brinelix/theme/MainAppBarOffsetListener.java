/*
 * Sets MainActivity.isCollapsed true for any negative app bar offset and false only at offset 0.
 */
package com.brinelix.theme;

import android.support.design.widget.AppBarLayout;

final class MainAppBarOffsetListener implements android.support.design.widget.AppBarLayout.OnOffsetChangedListener {

  final MainActivity activity;

  MainAppBarOffsetListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onOffsetChanged(AppBarLayout layout, int offset) {
    activity.isCollapsed = offset < 0;
  }
}
