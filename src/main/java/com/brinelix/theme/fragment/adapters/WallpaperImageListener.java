package com.brinelix.theme.fragment.adapters;

import android.graphics.Bitmap;
import android.view.View;

import com.brinelix.theme.core.wallpaper.WallpaperItem;

/**
 * Thumbnail callbacks: shows progress while loading and sets title and bar color after success.
 */
final class WallpaperImageListener extends com.a.a.b.f.c {
    final WallpaperListAdapter adapter;
    final WallpaperViewHolder holder;
    final WallpaperItem wallpaper;

    WallpaperImageListener(WallpaperListAdapter adapter, WallpaperViewHolder holder, WallpaperItem wallpaper) {
        this.adapter = adapter;
        this.holder = holder;
        this.wallpaper = wallpaper;
    }

    @Override
    public final void a(String imageUri) {
        this.holder.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public final void a(com.a.a.b.a.b failReason) {
        this.holder.progress.setVisibility(View.GONE);
        this.holder.title.setText(this.wallpaper.name);
        failReason.a.name();
    }

    @Override
    public final void a(View view, Bitmap bitmap) {
        this.holder.progress.setVisibility(View.GONE);
        // The title is filled in once the thumbnail loads, or fails to.
        this.holder.title.setText(this.wallpaper.name);
        android.support.v7.graphics.Palette.generateAsync(bitmap, new PaletteListener(this));
    }

}
