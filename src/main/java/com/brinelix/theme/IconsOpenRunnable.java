package com.brinelix.theme;

import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.fragment.IconsFragment;

/**
 * Replaces the loading page with the icons page once the load delay has passed.
 */
final class IconsOpenRunnable implements Runnable {

  final MainActivity activity;

  IconsOpenRunnable(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    // Goes through showFragment like the drawer item, which pops the loading page first. The
    // tabs read IconCache's lists, which are empty rather than null while loading goes on.
    activity.showFragment(new IconsFragment(), "iconsfrag", activity.getString(R.string.drawer_icons));
  }
}
