/*
 * Holds the views of one launcher card, found by id once. It also attaches the card's tap handler
 * when the holder is created, so each holder keeps a single LauncherCardClickListener for its
 * whole life instead of getting a new one on every bind.
 */
package com.brinelix.theme.fragment.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinelix.dewfreetheme.R;

public final class LauncherViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept so the tap handler can reach the adapter's listener and its shared throttle time.
     */
    final LauncherListAdapter adapter;
    TextView title;
    CardView card;
    ImageView icon;
    ImageView applyButton;
    View header;

    public LauncherViewHolder(final LauncherListAdapter adapter, final View v) {
        super(v);
        this.adapter = adapter;

        title = (TextView) v.findViewById(R.id.launcher_title);
        card = (CardView) v.findViewById(R.id.cardview1);
        icon = (ImageView) v.findViewById(R.id.launcher_icon);
        applyButton = (ImageView) v.findViewById(R.id.apply);
        header = (RelativeLayout) v.findViewById(R.id.card_header);

        itemView.setOnClickListener(new LauncherCardClickListener(this, adapter));
    }
}
