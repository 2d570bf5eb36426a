/*
 * Forwards a tap on a card of AltLauncherAdapter to the adapter's listener, passing the position
 * the card had when it was bound.
 */
package com.brinelix.theme.fragment.adapters;

import android.view.View;

final class AltItemClickListener implements View.OnClickListener {
    final AltLauncherAdapter adapter;
    final int position;

    AltItemClickListener(final AltLauncherAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        // The listener is read at tap time, so one set after binding still receives taps; while it
        // is null the tap is dropped.
        if (adapter.listener != null)
            adapter.listener.onItemClick(position);
    }
}
