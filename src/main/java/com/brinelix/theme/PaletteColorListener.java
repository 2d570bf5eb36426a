/*
 * Tints the apply, share and download floating action buttons with the loaded wallpaper's vibrant
 * palette color, once Palette finishes generating asynchronously.
 */
package com.brinelix.theme;

import android.support.v7.graphics.Palette;

final class PaletteColorListener implements Palette.PaletteAsyncListener {

  final WallpaperImageLoadListener imageListener;

  PaletteColorListener(WallpaperImageLoadListener imageListener) {
    this.imageListener = imageListener;
  }

  @Override
  public final void onGenerated(Palette palette) {
    Palette.Swatch swatch = palette.getVibrantSwatch();
    // getVibrantSwatch returns null when no vibrant color was found; the buttons then keep their
    // existing colors.
    if (swatch != null) {
      imageListener.fabApply.setColorNormal(swatch.getRgb());
      imageListener.fabShare.setColorNormal(swatch.getRgb());
      imageListener.fabDownload.setColorNormal(swatch.getRgb());
    }
  }
}
