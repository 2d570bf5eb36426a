/*
 * Closes the WallpaperFullActivity when the view is clicked.
 */
package com.brinelix.theme;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

  final WallpaperFullActivity activity;

  CloseClickListener(WallpaperFullActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.finish();
  }
}
