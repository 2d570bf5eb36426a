/*
 * Receives the palette generated in the background for a wallpaper thumbnail and tints the card's
 * bar with the palette's vibrant swatch. When no vibrant swatch exists, the bar keeps its current
 * colour.
 */
package com.brinelix.theme.fragment.adapters;

import android.support.v7.graphics.Palette;

final class PaletteListener implements Palette.PaletteAsyncListener {
    final WallpaperImageListener imageListener;

    PaletteListener(WallpaperImageListener imageListener) {
        this.imageListener = imageListener;
    }

    @Override
    public final void onGenerated(Palette palette) {
        Palette.Swatch swatch = palette.getVibrantSwatch();
        if(swatch != null) {
            this.imageListener.holder.bar.setBackgroundColor(swatch.getRgb());
        }

    }
}
