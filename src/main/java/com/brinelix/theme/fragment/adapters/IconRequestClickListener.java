package com.brinelix.theme.fragment.adapters;

import android.view.View;

/**
 * Forwards a tap on an icon request row with its bound position.
 */
final class IconRequestClickListener implements View.OnClickListener {
    IconRequestClickListener(IconRequestAdapter var1, int var2) {
        this.adapter = var1;
        this.position = var2;
    }

    @Override
    public final void onClick(View var1) {
        if(this.adapter.itemClickListener != null) {
            this.adapter.itemClickListener.onItemClick(this.position);
        }

    }

    final IconRequestAdapter adapter;
    final int position;

}
