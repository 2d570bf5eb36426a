/*
 * RecyclerView adapter for the icon request list. Each row shows an app label, icon drawable and
 * checked state from an IconRequestListItems entry on a themed card. updateItems replaces the
 * whole list and notifies the view, and clicks go to itemClickListener with the bound position. A
 * row plays a bounce animation when its position is higher than any bound before it.
 */
package com.brinelix.theme.fragment.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.util.ThemeColors;

import java.util.ArrayList;

public final class IconRequestAdapter extends RecyclerView.Adapter {
    Context context;
    public final ArrayList<IconRequestListItems> items;
    public OnItemClickListener itemClickListener;
    /**
     * Highest position animated so far; it starts at NO_POSITION (-1) so position 0 animates.
     */
    private int lastAnimatedPosition = RecyclerView.NO_POSITION;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_icon_request_list_item, null);
        return new IconRequestViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IconRequestViewHolder viewHolder = (IconRequestViewHolder)holder;
        viewHolder.itemView.setOnClickListener(new IconRequestClickListener(this, position));
        viewHolder.title.setText(this.items.get(position).label);
        viewHolder.icon.setImageDrawable(this.items.get(position).icon);
        // The checked state goes from the item to the checkbox on each bind only; nothing here
        // writes the checkbox back to the item.
        viewHolder.checkBox.setChecked(this.items.get(position).checked);
        viewHolder.card.setCardBackgroundColor(ThemeColors.getCardBackgroundColor(this.context));

        // Example: scrolling down binds 0, 1 and 2, and each one animates; scrolling back to 1
        // skips the animation because 1 <= 2. updateItems does not reset the counter, so new items
        // at old positions do not animate.
        CardView cardview = viewHolder.card;
        // Animate each item only the first time it comes into view
        if (position > lastAnimatedPosition) {
            YoYo.AnimationComposer animation = YoYo.with(Techniques.BounceInUp);
            animation.duration(1000L);
            animation.playOn(cardview);
            lastAnimatedPosition = position;
        }

    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Copies the given list's contents into the adapter's own list, so later changes to the
     * caller's list are not seen until the next call.
     */
    public final void updateItems(ArrayList<IconRequestListItems> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public IconRequestAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

}
