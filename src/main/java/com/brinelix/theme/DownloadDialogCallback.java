/*
 * Cancel handler for the wallpaper download dialog. It dismisses the dialog, cancels the image
 * loader's display task for the shared photoView, then finishes the WallpaperFullActivity.
 */
package com.brinelix.theme;

import com.afollestad.materialdialogs.MaterialDialog;

final class DownloadDialogCallback extends MaterialDialog.ButtonCallback {

  final WallpaperImageLoadListener imageListener;

  DownloadDialogCallback(WallpaperImageLoadListener imageListener) {
    super();
    this.imageListener = imageListener;
  }

  @Override
  public final void onNegative(MaterialDialog dialog) {
    super.onNegative(dialog);
    dialog.dismiss();
    // photoView is a static field on WallpaperFullActivity, so the task is cancelled for that
    // view, not for one held by this listener.
    imageListener.imageLoader.cancelDisplayTask(WallpaperFullActivity.photoView);
    imageListener.activity.finish();
  }
}
