package com.brinelix.theme;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Cancel handler of the download dialog: stops the load and leaves the screen.
 */
final class DownloadDialogCallback extends com.afollestad.materialdialogs.m {

  final WallpaperImageLoadListener imageListener;

  DownloadDialogCallback(WallpaperImageLoadListener imageListener) {
    super();
    this.imageListener = imageListener;
  }

  @Override
  public final void b(MaterialDialog dialog) {
    super.b(dialog);
    dialog.dismiss();
    // Cancels the image request bound to the photo view before finishing.
    imageListener.imageLoader.a(WallpaperFullActivity.photoView);
    imageListener.activity.finish();
  }
}
