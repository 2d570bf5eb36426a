package com.brinelix.theme.fragment.adapters;

import android.view.View;

/**
 * Forwards a tap on a title/content row with its bound position.
 */
final class TitleContentClickListener implements View.OnClickListener {
    TitleContentClickListener(TitleContentAdapter var1, int var2) {
        this.adapter = var1;
        this.position = var2;
    }

    @Override
    public final void onClick(View var1) {
        if(this.adapter.itemClickListener != null) {
            this.adapter.itemClickListener.onItemClick(this.position);
        }

    }

    final TitleContentAdapter adapter;
    final int position;
}
