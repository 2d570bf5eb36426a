/*
 * Caches the views of one wallpaper card: the image, the apply button, the title, the bar that
 * PaletteListener tints and the progress bar that WallpaperImageListener toggles.
 */
package com.brinelix.theme.fragment.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brinelix.dewfreetheme.R;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder {
    ImageView image;
    ImageView applyButton;
    TextView title;
    View bar;
    ProgressBar progress;

    public WallpaperViewHolder(View view) {
        super(view);
        this.image   = (ImageView) view.findViewById(R.id.wall_image);
        // The apply button is an ImageView, and WallpaperListAdapter gives it its own listener
        // separate from the card click.
        this.applyButton = (ImageView) view.findViewById(R.id.apply);
        this.title  = (TextView) view.findViewById(R.id.wall_title);
        this.bar  = view.findViewById(R.id.wall_bar);
        this.progress  = (ProgressBar) view.findViewById(R.id.progress);
    }
}
