/*
 * Holds the views of one icon request row, looked up once by id when the holder is built so that
 * binds avoid findViewById.
 */
package com.brinelix.theme.fragment.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinelix.dewfreetheme.R;

public final class IconRequestViewHolder extends RecyclerView.ViewHolder {
    TextView title;
    CardView card;
    LinearLayout cardBack;
    ImageView icon;
    CheckBox checkBox;

    public IconRequestViewHolder(View view) {
        super(view);
        this.title   = (TextView) view.findViewById(R.id.app_title);
        // card takes the themed background colour and is also the view the bounce animation plays
        // on.
        this.card = (CardView) view.findViewById(R.id.cardview);
        this.cardBack = (LinearLayout) view.findViewById(R.id.card_back);
        this.icon = (ImageView) view.findViewById(R.id.app_icon);
        this.checkBox = (CheckBox) view.findViewById(R.id.app_checked);
    }
}
