/*
 * Holds the views of one alternate launcher card. They are looked up by id once, when the holder
 * is created, so AltLauncherAdapter can set them on every bind without searching the view tree
 * again.
 */
package com.brinelix.theme.fragment.adapters;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinelix.dewfreetheme.R;

public final class AltViewHolder extends RecyclerView.ViewHolder {
    TextView title;
    TextView installedText;
    TextView applyText;
    CardView card;
    ImageView menuButton;
    View header;

    public AltViewHolder(final View v) {
        super(v);

        title = (TextView) v.findViewById(R.id.launcher_title);
        installedText = (TextView) v.findViewById(R.id.launcher_installed);
        applyText = (TextView) v.findViewById(R.id.launcher_apply);
        card = (CardView) v.findViewById(R.id.cardview1);
        menuButton = (ImageView) v.findViewById(R.id.launcher_menu);
        // The header is cast to RelativeLayout but stored as a plain View, because only its
        // background color is ever set.
        header = (RelativeLayout) v.findViewById(R.id.card_header);
    }
}
