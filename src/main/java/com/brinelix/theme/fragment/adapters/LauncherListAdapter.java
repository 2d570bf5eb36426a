/*
 * Shows launcher entries as cards with icons in a RecyclerView. onCreateViewHolder inflates a card
 * into a LauncherViewHolder, and that holder attaches its own card tap handler once. Each time a
 * position is shown, onBindViewHolder sets the card color, title, icon and header colors, and for
 * installed entries an apply handler. Card taps reach clickListener through
 * LauncherCardClickListener, which reads and updates lastClickTime on this adapter to throttle
 * repeated taps. The apply handler reads items and context from this adapter at tap time.
 */
package com.brinelix.theme.fragment.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.util.ThemeColors;

import java.util.ArrayList;

public final class LauncherListAdapter extends RecyclerView.Adapter {
    /**
     * Entries in display order. It starts empty and is public, so it is filled from outside; its
     * size is the item count and each bind indexes it by position.
     */
    public final ArrayList<LauncherListItem> items;
    /**
     * Receives card taps from every holder; while null, taps are accepted by the throttle but go
     * nowhere.
     */
    public ItemClickListener clickListener;
    /**
     * Supplies strings, resources and theme colors for binding, and is handed to LauncherThemer by
     * the apply handler.
     */
    Context context;
    /**
     * Holds the time of the last accepted card tap and is shared by every card's handler. Because
     * it starts at construction time, a tap within 500 ms of creating the adapter is ignored.
     */
    long lastClickTime = System.currentTimeMillis();
    private int selectedPosition = RecyclerView.NO_POSITION;

    public LauncherListAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        LauncherViewHolder holder1 = (LauncherViewHolder) holder;

        // The card color follows the current theme and is set again on every bind.
        holder1.card.setCardBackgroundColor(ThemeColors.getCardBackgroundColor(context));
        // On API 19 and below the card corners are squared by setting the radius to zero.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
            holder1.card.setRadius(0f);

        holder1.title.setText(items.get(position).name);
        // iconRes must be a valid drawable resource id, or setImageResource has nothing to load.
        holder1.icon.setImageResource(items.get(position).iconRes);

        // Fetched once here and shared by the color lookups below.
        final Resources resources = context.getResources();

        // Only installed entries show the apply button. INVISIBLE hides it but keeps its space in
        // the layout.
        if (items.get(position).installed) {
            holder1.applyButton.setVisibility(View.VISIBLE);
            // A new listener carrying this position is attached on each bind. Card taps are
            // handled separately by the listener the holder attached at creation.
            holder1.applyButton.setOnClickListener(new LauncherItemClickListener(this, position));
        } else {
            holder1.applyButton.setVisibility(View.INVISIBLE);
        }

        // The header background and the title text take the same color. It is picked by matching
        // the name against localized launcher strings in order, and the first match wins. Pro
        // variants reuse the color of their base entry, for example launcher_ninepro uses Nine. If
        // no string matches, neither color is set here.
        if (items.get(position).name.equals(context.getString(R.string.launcher_action))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.Action));
            holder1.title.setTextColor(resources.getColor(R.color.Action));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_adw))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.ADW));
            holder1.title.setTextColor(resources.getColor(R.color.ADW));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_adwex))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.ADWEX));
            holder1.title.setTextColor(resources.getColor(R.color.ADWEX));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_apex))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.Apex));
            holder1.title.setTextColor(resources.getColor(R.color.Apex));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_atom))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.Atom));
            holder1.title.setTextColor(resources.getColor(R.color.Atom));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_aviate))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.Aviate));
            holder1.title.setTextColor(resources.getColor(R.color.Aviate));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_cm12))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.CM12));
            holder1.title.setTextColor(resources.getColor(R.color.CM12));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_go))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.GO));
            holder1.title.setTextColor(resources.getColor(R.color.GO));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_inspire))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.Inspire));
            holder1.title.setTextColor(resources.getColor(R.color.Inspire));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_kk))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.KK));
            holder1.title.setTextColor(resources.getColor(R.color.KK));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_lucid))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.Lucid));
            holder1.title.setTextColor(resources.getColor(R.color.Lucid));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_lucidpro))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.Lucid));
            holder1.title.setTextColor(resources.getColor(R.color.Lucid));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_next))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.Next));
            holder1.title.setTextColor(resources.getColor(R.color.Next));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_nine))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.Nine));
            holder1.title.setTextColor(resources.getColor(R.color.Nine));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_ninepro))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.Nine));
            holder1.title.setTextColor(resources.getColor(R.color.Nine));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_nova))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.Nova));
            holder1.title.setTextColor(resources.getColor(R.color.Nova));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_solo))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.Solo));
            holder1.title.setTextColor(resources.getColor(R.color.Solo));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_smart))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.Smart));
            holder1.title.setTextColor(resources.getColor(R.color.Smart));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_smartpro))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.Smart));
            holder1.title.setTextColor(resources.getColor(R.color.Smart));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_themer))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.Themer));
            holder1.title.setTextColor(resources.getColor(R.color.Themer));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_tsf))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.TSF));
            holder1.title.setTextColor(resources.getColor(R.color.TSF));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_unicon))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.Unicon));
            holder1.title.setTextColor(resources.getColor(R.color.Unicon));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent given, the layout's root width and height attributes are not turned into
        // layout params from the RecyclerView.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_launcher_list_item, null);
        // The adapter is passed in so the holder's tap handler can reach clickListener and
        // lastClickTime.
        return new LauncherViewHolder(this, v);
    }
}
