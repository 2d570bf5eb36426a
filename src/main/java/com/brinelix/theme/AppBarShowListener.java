/*
 * Reacts to app bar offset changes for an ApplyActivity. Each time the offset returns to 0, it
 * hides the floating action button and posts an applyTheme call 200 ms later.
 */
package com.brinelix.theme;

import android.support.design.widget.AppBarLayout;

final class AppBarShowListener implements android.support.design.widget.AppBarLayout.OnOffsetChangedListener {

  final ApplyActivity activity;

  AppBarShowListener(ApplyActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onOffsetChanged(AppBarLayout layout, int offset) {
    // A new delayed runnable is posted every time the offset comes back to 0, so repeated
    // expansions queue repeated applies.
    if(offset == 0) {
      activity.fab.hide();
      activity.appBar.postDelayed(new AppBarShowApplyRunnable(this), 200L);
    }

  }
}
