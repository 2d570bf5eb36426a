/*
 * Caches the single launcher_icon image view of an icon grid cell, which IconAdapter fills and
 * resizes on each bind.
 */
package com.brinelix.theme.fragment.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.brinelix.dewfreetheme.R;

public final class IconViewHolder extends RecyclerView.ViewHolder {
    ImageView icon;

    public IconViewHolder(View view) {
        super(view);
        this.icon   = (ImageView) view.findViewById(R.id.launcher_icon);
    }

}
