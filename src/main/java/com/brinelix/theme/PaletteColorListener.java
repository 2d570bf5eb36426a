package com.brinelix.theme;

/**
 * Receives the generated palette and tints the three action buttons.
 */
final class PaletteColorListener implements android.support.v7.d.i {

  final WallpaperImageLoadListener imageListener;

  PaletteColorListener(WallpaperImageLoadListener imageListener) {
    this.imageListener = imageListener;
  }

  @Override
  public final void a(android.support.v7.d.d palette) {
    android.support.v7.d.j swatch = palette.a();
    // The swatch can be null when the image lacks that colour; the buttons then keep their
    // colours.
    if (swatch != null) {
      imageListener.fabApply.setColorNormal(swatch.a);
      imageListener.fabShare.setColorNormal(swatch.a);
      imageListener.fabDownload.setColorNormal(swatch.a);
    }
  }
}
