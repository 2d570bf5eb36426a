/*
 * Tracks a thumbnail load for one wallpaper card. The progress bar is shown while loading and
 * hidden on success or failure. On success the loaded bitmap goes to Palette.generateAsync, whose
 * PaletteListener later colours this holder's bar.
 */
package com.brinelix.theme.fragment.adapters;

import android.graphics.Bitmap;
import android.view.View;

import com.brinelix.theme.core.wallpaper.WallpaperItem;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class WallpaperImageListener extends SimpleImageLoadingListener {
    final WallpaperListAdapter adapter;
    /**
     * The view holder whose progress bar, title and bar this listener updates, captured at bind
     * time.
     */
    final WallpaperViewHolder holder;
    final WallpaperItem wallpaper;

    WallpaperImageListener(WallpaperListAdapter adapter, WallpaperViewHolder holder, WallpaperItem wallpaper) {
        this.adapter = adapter;
        this.holder = holder;
        this.wallpaper = wallpaper;
    }

    @Override
    public final void onLoadingStarted(String imageUri, View view) {
        this.holder.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // A failed load also hides the spinner and still shows the name, so the card is labelled
        // even without an image.
        this.holder.progress.setVisibility(View.GONE);
        this.holder.title.setText(this.wallpaper.name);
        failReason.getType().name();
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        this.holder.progress.setVisibility(View.GONE);
        // The title is filled in once the thumbnail loads, or fails to.
        this.holder.title.setText(this.wallpaper.name);
        android.support.v7.graphics.Palette.generateAsync(bitmap, new PaletteListener(this));
    }

}
