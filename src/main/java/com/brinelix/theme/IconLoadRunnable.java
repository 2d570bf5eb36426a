package com.brinelix.theme;

import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.core.icon.IconState;
import com.brinelix.theme.fragment.IconsFragment;

/**
 * Shows the icons in picker mode after the loading delay, for an app that asked for an icon.
 */
final class IconLoadRunnable implements Runnable {

  final MainActivity activity;

  IconLoadRunnable(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    activity.replaceFragment(new IconsFragment(), "iconsfrag", activity.getString(R.string.drawer_icons));
    IconState.pickerMode = true;
  }
}
