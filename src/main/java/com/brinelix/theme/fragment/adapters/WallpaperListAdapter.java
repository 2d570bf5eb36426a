/*
 * RecyclerView adapter for the wallpaper list. Each bind loads the item's thumbnail into the card
 * image through the f_2.getInstance() object with a WallpaperImageListener. It wires the card
 * click to itemClickListener and the apply button to an ApplyClickListener. The dialog and bitmap
 * fields are shared state for the apply flow: WallpaperLoadCallback stores its dialog and the
 * downloaded bitmap there, and ApplyWallpaperTask reads the bitmap and replaces the dialog.
 */
package com.brinelix.theme.fragment.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.a.a.b.f_2;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.core.wallpaper.WallpaperItem;
import com.brinelix.theme.util.ThemePrefs;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.List;

public final class WallpaperListAdapter extends RecyclerView.Adapter {

    public OnItemClickListener itemClickListener;
    /**
     * Holds one dialog reference; each new downloading or applying dialog overwrites it, and later
     * dismiss calls act on the newest.
     */
    MaterialDialog dialog;
    /**
     * Full-size bitmap set by WallpaperLoadCallback before ApplyWallpaperTask runs; the task
     * passes it to setBitmap.
     */
    Bitmap bitmap;
    private final String tag = "WallListAdapter";
    Context context;
    /**
     * The caller's list is kept by reference, not copied.
     */
    private final List<WallpaperItem> wallpapers;

    // Dialog theme matching the app's current theme mode
    static int resolveDialogTheme(WallpaperListAdapter adapter) {
        // Theme mode 0 picks the light dialog theme; every other value picks the dark one.
        return ThemePrefs.resolveThemeMode(adapter.context) == 0 ? Theme.LIGHT
                : Theme.DARK;
    }

    public WallpaperListAdapter(Context context, List<WallpaperItem> list) {
        this.context = context;
        this.wallpapers = list;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_wall_list_item, null);
        return new WallpaperViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallpaperViewHolder viewHolder = (WallpaperViewHolder)holder;
        viewHolder.itemView.setOnClickListener(new WallpaperClickListener(this, position));
        WallpaperItem wallpaper = this.wallpapers.get(position);
        f_2 imageLoader = f_2.getInstance();
        viewHolder.applyButton.setOnClickListener(new ApplyClickListener(this, imageLoader, wallpaper, viewHolder));
        String url = wallpaper.thumbnailUrl;
        ImageView image = viewHolder.image;
        WallpaperImageListener list = new WallpaperImageListener(this, viewHolder, wallpaper);
        imageLoader.displayImage(url, new ImageViewAware(image), null, list, null);
    }

    @Override
    public final int getItemCount() {
        return wallpapers.size();
    }
}
