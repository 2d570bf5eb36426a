/*
 * Forwards a tap on a launcher card to the adapter's ItemClickListener. Taps that come too soon
 * after the last accepted one are dropped.
 */
package com.brinelix.theme.fragment.adapters;

import android.view.View;

final class LauncherCardClickListener implements View.OnClickListener {
    final LauncherViewHolder holder;
    final LauncherListAdapter adapter;

    LauncherCardClickListener(final LauncherViewHolder holder, final LauncherListAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View v) {
        final long clickTimeStamp = System.currentTimeMillis();
        // Ignore clicks that follow the previous one within 500 ms
        if (clickTimeStamp - holder.adapter.lastClickTime >= 500) {
            // The timestamp is stored on the adapter, so the 500 ms window covers every card. For
            // example, a tap on a second card 300 ms after an accepted tap on the first is also
            // ignored.
            holder.adapter.lastClickTime = clickTimeStamp;
            // The position is read at tap time through getAdapterPosition, so it follows the
            // holder's current place. It can be NO_POSITION if the holder is no longer bound.
            if (holder.adapter.clickListener != null)
                holder.adapter.clickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
        }
    }
}
