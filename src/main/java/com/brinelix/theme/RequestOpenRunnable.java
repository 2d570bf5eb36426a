package com.brinelix.theme;

import com.brinelix.dewfreetheme.R;

/**
 * Returns to home from the request section once its button has hidden: pops the section, selects
 * Home and expands the app bar again if it was collapsed.
 */
class RequestOpenRunnable implements Runnable {

  final MainActivity activity;

  RequestOpenRunnable(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.fragmentManager.popBackStack();
    activity.selectedItemId = 100L;
    activity.drawer.setSelection(100L, false);
    activity.actionBar.setTitle(activity.getString(R.string.drawer_home));
    if (activity.isCollapsed) {
      activity.uiHandler.postDelayed(new ExpandAppBarRunnable(activity), 200);
    }
  }
}
