package com.brinelix.theme.fragment.adapters;

/**
 * Receives the asynchronously generated palette for a thumbnail.
 */
final class PaletteListener implements android.support.v7.d.i {
    final WallpaperImageListener imageListener;

    PaletteListener(WallpaperImageListener imageListener) {
        this.imageListener = imageListener;
    }

    @Override
    public final void a(android.support.v7.d.d palette) {
        android.support.v7.d.j swatch = palette.a();
        // The palette may have no matching swatch; the bar then keeps its current color.
        if(swatch != null) {
            this.imageListener.holder.bar.setBackgroundColor(swatch.a);
        }

    }
}
