/*
 * Caches the title text, content text and row layout of one TitleContentAdapter item, found once
 * by id when the holder is created.
 */
package com.brinelix.theme.fragment.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinelix.dewfreetheme.R;

public final class TitleContentViewHolder extends RecyclerView.ViewHolder {
    TextView titleView;
    TextView contentView;
    LinearLayout rowView;

    public TitleContentViewHolder(View view) {
        super(view);
        this.titleView   = (TextView) view.findViewById(R.id.txtTitle);
        this.contentView = (TextView) view.findViewById(R.id.txtContent);
        // rowView takes the card background colour on each bind.
        this.rowView = (LinearLayout) view.findViewById(R.id.rowView);
    }

}
