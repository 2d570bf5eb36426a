/*
 * Shows a list of launcher entries as cards in a RecyclerView. onCreateViewHolder inflates the
 * card layout into an AltViewHolder. onBindViewHolder fills that holder from items at the given
 * position and wires three handlers: the whole card to listener, the apply text to
 * LauncherApplyClickListener and the menu icon to MenuClickListener. Each handler keeps this
 * adapter and the bound position, and reads items and context from the adapter only when tapped,
 * so the entry must still be at that index then.
 */
package com.brinelix.theme.fragment.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.util.ThemeColors;

import java.util.ArrayList;

public final class AltLauncherAdapter extends RecyclerView.Adapter {
    /**
     * Entries in display order. It starts empty and is public, so it is filled from outside;
     * getItemCount returns its size and each bind indexes it by position.
     */
    public final ArrayList<LauncherItem> items;
    /**
     * Receives whole-card taps through AltItemClickListener; while null, those taps do nothing.
     */
    public OnItemClickListener listener;
    /**
     * Supplies theme colors, strings and resources during bind, and lets the tap handlers start
     * activities and apply themes.
     */
    Context context;
    private int selectedPosition = RecyclerView.NO_POSITION;

    public AltLauncherAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final AltViewHolder holder1 = (AltViewHolder) holder;

        // A new listener is attached on every bind because holders are recycled; it replaces the
        // one that carried the view's previous position.
        holder1.itemView.setOnClickListener(new AltItemClickListener(this, position));

        // The card color is read from the current theme on every bind.
        holder1.card.setCardBackgroundColor(ThemeColors.getCardBackgroundColor(context));
        // On API 19 and below the card corners are squared by setting the radius to zero.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
            holder1.card.setRadius(0f);


        holder1.title.setText(items.get(position).name);


        // Fetched once here and shared by the color lookups below.
        final Resources resources = context.getResources();

        // The header color is picked by comparing the entry name with localized launcher name
        // strings in order, and the first match wins. Paired entries such as launcher_lucid and
        // launcher_lucidpro map to the same color. If no string matches, the header background is
        // not set on this bind.
        if (items.get(position).name.equals(context.getString(R.string.launcher_action))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.Action));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_adw))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.ADW));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_adwex))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.ADWEX));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_apex))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.Apex));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_atom))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.Atom));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_aviate))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.Aviate));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_cm12))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.CM12));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_go))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.GO));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_inspire))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.Inspire));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_kk))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.KK));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_lucid))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.Lucid));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_lucidpro))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.Lucid));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_next))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.Next));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_nine))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.Nine));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_ninepro))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.Nine));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_nova))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.Nova));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_solo))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.Solo));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_smart))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.Smart));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_smartpro))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.Smart));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_themer))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.Themer));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_tsf))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.TSF));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_unicon))) {
            holder1.header.setBackgroundColor(resources.getColor(R.color.Unicon));
        }


        // Only installed entries show the apply text and get an apply handler. INVISIBLE hides the
        // text but keeps its space in the layout.
        if (items.get(position).installed) {
            holder1.installedText.setText("Installed");
            holder1.applyText.setVisibility(View.VISIBLE);
            // On tap the handler passes this entry's name to LauncherThemer.
            holder1.applyText.setOnClickListener(new LauncherApplyClickListener(this, position));
        } else {
            holder1.installedText.setText("Not Installed");
            holder1.applyText.setVisibility(View.INVISIBLE);
        }

        // The icon is handed to the handler as the anchor, so the popup opens next to this card's
        // menu button.
        final ImageView menuButton = holder1.menuButton;
        holder1.menuButton.setOnClickListener(new MenuClickListener(this, menuButton, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With no parent given, the layout's root width and height attributes are not turned into
        // layout params from the RecyclerView.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_launcher_list_item_alt, null);
        return new AltViewHolder(v);
    }
}
