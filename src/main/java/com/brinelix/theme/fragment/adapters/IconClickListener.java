package com.brinelix.theme.fragment.adapters;

import android.view.View;

/**
 * Forwards an icon tap with its bound position.
 */
final class IconClickListener implements View.OnClickListener {
    IconClickListener(IconAdapter var1, int var2) {
        this.adapter = var1;
        this.position = var2;
    }

    @Override
    public final void onClick(View var1) {
        if(this.adapter.itemClickListener != null) {
            this.adapter.itemClickListener.onItemClick(this.position);
        }

    }

    final IconAdapter adapter;
    final int position;
}
