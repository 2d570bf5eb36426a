/*
 * RecyclerView adapter that lists LabelValue rows as a title over its content on a card-coloured
 * background. setDataSet copies in a new list and notifies the view. Clicks reach
 * itemClickListener with the position captured at bind time.
 */
package com.brinelix.theme.fragment.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.util.ThemeColors;

import java.util.ArrayList;

public final class TitleContentAdapter extends RecyclerView.Adapter {
    Context context;
    public final ArrayList<LabelValue> items;
    public OnItemClickListener itemClickListener;
    private int lastPosition = RecyclerView.NO_POSITION;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item layout is inflated without a parent, so its root layout params are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_apply_item, null);
        return new TitleContentViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TitleContentViewHolder viewHolder = (TitleContentViewHolder)holder;
        viewHolder.itemView.setOnClickListener(new TitleContentClickListener(this, position));
        // The background colour comes from ThemeColors for the adapter's context on every bind.
        viewHolder.rowView.setBackgroundColor(ThemeColors.getCardBackgroundColor(this.context));
        viewHolder.titleView.setText(this.items.get(position).title);
        viewHolder.contentView.setText(this.items.get(position).content);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * The items are copied, so later edits to the argument list show only after another setDataSet
     * call.
     */
    public final void setDataSet(ArrayList<LabelValue> items) {
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    public TitleContentAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }
}
