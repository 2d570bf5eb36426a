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

/**
 * Adapter for the launcher cards; callers fill the public items list directly, so they must notify
 * the adapter themselves after changing it.
 */
public final class LauncherListAdapter extends RecyclerView.Adapter {
    public final ArrayList<LauncherListItem> items;
    public ItemClickListener clickListener;
    Context context;
    /**
     * Starts at construction time, so a card click within the first 500 ms after the adapter is
     * built is ignored by LauncherCardClickListener.
     */
    long lastClickTime = System.currentTimeMillis();
    /**
     * Never read or written in the shown code.
     */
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
        // The cast holds because onCreateViewHolder only ever creates LauncherViewHolder.
        LauncherViewHolder cardHolder = (LauncherViewHolder) holder;

        cardHolder.card.setCardBackgroundColor(ThemeColors.getCardBackgroundColor(context));
        // Corner radius is cleared on KitKat and older, so the card is drawn square there.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
            cardHolder.card.setRadius(0f);

        // Text and icon are set on every bind because recycled holders still carry the previous
        // item's values.
        cardHolder.title.setText(items.get(position).name);
        cardHolder.icon.setImageResource(items.get(position).iconRes);

        final Resources resources = context.getResources();

        // Only installed launchers get a visible apply button, and only they get a fresh listener
        // tied to this position.
        if (items.get(position).installed) {
            cardHolder.applyButton.setVisibility(View.VISIBLE);
            cardHolder.applyButton.setOnClickListener(new LauncherItemClickListener(this, position));
        } else {
            // INVISIBLE keeps the button's space, so the layout does not shift; the old click
            // listener from a recycled binding stays attached but cannot be tapped.
            cardHolder.applyButton.setVisibility(View.INVISIBLE);
        }

        // The header and title colour is chosen by comparing the display name with localized
        // strings, so the chain depends on items using exactly those strings. Pro variants reuse
        // the base colour. A name matching none of them keeps whatever colours the recycled view
        // had before.
        if (items.get(position).name.equals(context.getString(R.string.launcher_action))) {
            cardHolder.header.setBackgroundColor(resources.getColor(R.color.Action));
            cardHolder.title.setTextColor(resources.getColor(R.color.Action));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_adw))) {
            cardHolder.header.setBackgroundColor(resources.getColor(R.color.ADW));
            cardHolder.title.setTextColor(resources.getColor(R.color.ADW));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_adwex))) {
            cardHolder.header.setBackgroundColor(resources.getColor(R.color.ADWEX));
            cardHolder.title.setTextColor(resources.getColor(R.color.ADWEX));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_apex))) {
            cardHolder.header.setBackgroundColor(resources.getColor(R.color.Apex));
            cardHolder.title.setTextColor(resources.getColor(R.color.Apex));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_atom))) {
            cardHolder.header.setBackgroundColor(resources.getColor(R.color.Atom));
            cardHolder.title.setTextColor(resources.getColor(R.color.Atom));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_aviate))) {
            cardHolder.header.setBackgroundColor(resources.getColor(R.color.Aviate));
            cardHolder.title.setTextColor(resources.getColor(R.color.Aviate));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_cm12))) {
            cardHolder.header.setBackgroundColor(resources.getColor(R.color.CM12));
            cardHolder.title.setTextColor(resources.getColor(R.color.CM12));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_go))) {
            cardHolder.header.setBackgroundColor(resources.getColor(R.color.GO));
            cardHolder.title.setTextColor(resources.getColor(R.color.GO));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_inspire))) {
            cardHolder.header.setBackgroundColor(resources.getColor(R.color.Inspire));
            cardHolder.title.setTextColor(resources.getColor(R.color.Inspire));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_kk))) {
            cardHolder.header.setBackgroundColor(resources.getColor(R.color.KK));
            cardHolder.title.setTextColor(resources.getColor(R.color.KK));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_lucid))) {
            cardHolder.header.setBackgroundColor(resources.getColor(R.color.Lucid));
            cardHolder.title.setTextColor(resources.getColor(R.color.Lucid));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_lucidpro))) {
            cardHolder.header.setBackgroundColor(resources.getColor(R.color.Lucid));
            cardHolder.title.setTextColor(resources.getColor(R.color.Lucid));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_next))) {
            cardHolder.header.setBackgroundColor(resources.getColor(R.color.Next));
            cardHolder.title.setTextColor(resources.getColor(R.color.Next));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_nine))) {
            cardHolder.header.setBackgroundColor(resources.getColor(R.color.Nine));
            cardHolder.title.setTextColor(resources.getColor(R.color.Nine));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_ninepro))) {
            cardHolder.header.setBackgroundColor(resources.getColor(R.color.Nine));
            cardHolder.title.setTextColor(resources.getColor(R.color.Nine));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_nova))) {
            cardHolder.header.setBackgroundColor(resources.getColor(R.color.Nova));
            cardHolder.title.setTextColor(resources.getColor(R.color.Nova));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_solo))) {
            cardHolder.header.setBackgroundColor(resources.getColor(R.color.Solo));
            cardHolder.title.setTextColor(resources.getColor(R.color.Solo));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_smart))) {
            cardHolder.header.setBackgroundColor(resources.getColor(R.color.Smart));
            cardHolder.title.setTextColor(resources.getColor(R.color.Smart));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_smartpro))) {
            cardHolder.header.setBackgroundColor(resources.getColor(R.color.Smart));
            cardHolder.title.setTextColor(resources.getColor(R.color.Smart));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_themer))) {
            cardHolder.header.setBackgroundColor(resources.getColor(R.color.Themer));
            cardHolder.title.setTextColor(resources.getColor(R.color.Themer));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_tsf))) {
            cardHolder.header.setBackgroundColor(resources.getColor(R.color.TSF));
            cardHolder.title.setTextColor(resources.getColor(R.color.TSF));
        } else if (items.get(position).name.equals(context.getString(R.string.launcher_unicon))) {
            cardHolder.header.setBackgroundColor(resources.getColor(R.color.Unicon));
            cardHolder.title.setTextColor(resources.getColor(R.color.Unicon));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's layout params from the item XML.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_launcher_list_item, null);
        // Passing the adapter lets the holder's card listener reach the shared click state.
        return new LauncherViewHolder(this, v);
    }
}
