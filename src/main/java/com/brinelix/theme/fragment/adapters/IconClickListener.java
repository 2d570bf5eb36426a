/*
 * Click listener for one icon cell. It forwards the position captured at bind time to the
 * adapter's itemClickListener, which is read at click time, and does nothing while that listener
 * is null.
 */
package com.brinelix.theme.fragment.adapters;

import android.view.View;

final class IconClickListener implements View.OnClickListener {
    IconClickListener(IconAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if(this.adapter.itemClickListener != null) {
            this.adapter.itemClickListener.onItemClick(this.position);
        }

    }

    final IconAdapter adapter;
    final int position;
}
