/*
 * Handles a tap on a wallpaper card's apply button by starting a full-size load of the wallpaper's
 * url through the f_2 instance the adapter passed in. The load has no target view and reports to a
 * WallpaperLoadCallback that holds this listener. The adapter, wallpaper and view holder are kept
 * so that callback can reach the shared dialog, the item and the card's image.
 */
package com.brinelix.theme.fragment.adapters;

import android.view.View;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.brinelix.theme.core.wallpaper.WallpaperItem;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;

final class ApplyClickListener implements View.OnClickListener {
    final WallpaperListAdapter adapter;
    final f_2 imageLoader;
    final WallpaperItem wallpaper;
    final WallpaperViewHolder holder;

    ApplyClickListener(WallpaperListAdapter adapter, f_2 imageLoader, WallpaperItem wallpaper, WallpaperViewHolder holder) {
        this.adapter = adapter;
        this.imageLoader = imageLoader;
        this.wallpaper = wallpaper;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        f_2 imageLoader = this.imageLoader;
        String url = this.wallpaper.url;
        WallpaperLoadCallback callback = new WallpaperLoadCallback(this);
        imageLoader.checkConfiguration();
        // Size and display options both come from the f_2 instance's configuration, read after
        // checkConfiguration, so every apply uses the configured maximum image size.
        ImageSize imageSize = imageLoader.configuration.getMaxImageSize();
        d_2 displayImageOptions = imageLoader.configuration.defaultDisplayImageOptions;
        // Load the full-size image without a target view
        imageLoader.displayImage(url, new NonViewAware(url, imageSize, ViewScaleType.CROP), displayImageOptions, callback, null);
    }

}
