/*
 * Click listener for one icon request row. It passes the bound position to the adapter's
 * itemClickListener, looked up at click time, and skips the call while the listener is null.
 */
package com.brinelix.theme.fragment.adapters;

import android.view.View;

final class IconRequestClickListener implements View.OnClickListener {
    IconRequestClickListener(IconRequestAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if(this.adapter.itemClickListener != null) {
            this.adapter.itemClickListener.onItemClick(this.position);
        }

    }

    final IconRequestAdapter adapter;
    final int position;

}
