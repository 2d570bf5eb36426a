/*
 * Click listener for one title-content row. It reports the position fixed at bind time to the
 * adapter's itemClickListener and is a no-op while that listener is null.
 */
package com.brinelix.theme.fragment.adapters;

import android.view.View;

final class TitleContentClickListener implements View.OnClickListener {
    TitleContentClickListener(TitleContentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if(this.adapter.itemClickListener != null) {
            this.adapter.itemClickListener.onItemClick(this.position);
        }

    }

    final TitleContentAdapter adapter;
    final int position;
}
