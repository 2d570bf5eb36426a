/*
 * Click listener for a whole wallpaper card. It sends the bound position to the adapter's
 * itemClickListener when one is set and otherwise ignores the tap.
 */
package com.brinelix.theme.fragment.adapters;

import android.view.View;

final class WallpaperClickListener implements View.OnClickListener {
    final WallpaperListAdapter adapter;
    final int position;

    WallpaperClickListener(WallpaperListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if(this.adapter.itemClickListener != null) {
            this.adapter.itemClickListener.onItemClick(this.position);
        }

    }

}
