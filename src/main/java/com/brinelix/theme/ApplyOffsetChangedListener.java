/*
 * Tracks app bar scrolling for an ApplyActivity: expanded is set true for any negative offset,
 * even one pixel, and false only at offset 0.
 */
package com.brinelix.theme;

import android.support.design.widget.AppBarLayout;

final class ApplyOffsetChangedListener implements android.support.design.widget.AppBarLayout.OnOffsetChangedListener {

  final ApplyActivity activity;

  ApplyOffsetChangedListener(ApplyActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onOffsetChanged(AppBarLayout layout, int offset) {
    (new StringBuilder("onOffsetChanged")).append(Integer.toString(offset));
    activity.expanded = offset < 0;
  }
}
