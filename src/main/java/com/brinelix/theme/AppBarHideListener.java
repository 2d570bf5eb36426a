/*
 * Reacts to app bar offset changes for an ApplyActivity. Each time the offset returns to 0, it
 * hides the floating action button and posts an applyTheme call 200 ms later.
 */
package com.brinelix.theme;

import android.support.design.widget.AppBarLayout;

final class AppBarHideListener implements android.support.design.widget.AppBarLayout.OnOffsetChangedListener {

  final ApplyActivity activity;

  AppBarHideListener(ApplyActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onOffsetChanged(AppBarLayout layout, int offset) {
    // Offset 0 is the fully expanded position; any scrolled offset is negative and does nothing
    // here.
    if(offset == 0) {
      activity.fab.hide();
      activity.appBar.postDelayed(new AppBarHideApplyRunnable(this), 200L);
    }

  }
}
