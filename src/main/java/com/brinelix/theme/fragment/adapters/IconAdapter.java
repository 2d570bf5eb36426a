/*
 * RecyclerView adapter that shows a grid of icon resources from its items list. Each bind sets a
 * click listener that reports the row position to itemClickListener and sets the image from the
 * entry's resId. It then sizes the image view in pixels from a dp size chosen by the screen
 * density bucket. Callers fill the public items list directly, and this class never calls
 * notifyDataSetChanged.
 */
package com.brinelix.theme.fragment.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.util.DimensionUtil;
import com.brinelix.theme.util.ScreenInfo;

import java.util.ArrayList;

public final class IconAdapter extends RecyclerView.Adapter {
    Context context;
    public final ArrayList<IconEntry> items;
    public OnItemClickListener itemClickListener;
    private int lastPosition = RecyclerView.NO_POSITION;
    private int iconHeight;
    private int iconWidth;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout params of the item layout's root are not
        // applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_icons_list_item, null);
        return new IconViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IconViewHolder viewHolder = (IconViewHolder)holder;
        // The listener keeps the position as bound; it changes only when this holder is bound
        // again.
        viewHolder.itemView.setOnClickListener(new IconClickListener(this, position));
        viewHolder.icon.setImageResource(this.items.get(position).resId);
        // 96 dp is kept for any bucket string not listed below, while "xhdpi" and "hdpi" drop to
        // 72 dp; a null bucket would throw NullPointerException at the String switch.
        this.iconHeight = 96;
        this.iconWidth = 96;
        String density = ScreenInfo.getDensityBucket(this.context);

        // Icon size in dp depends on the screen density bucket
        switch (density) {
            case "xxhdpi":
                this.iconHeight = 96;
                this.iconWidth = 96;
                break;
            case "xhdpi":
                this.iconHeight = 72;
                this.iconWidth = 72;
                break;
            case "hdpi":
                this.iconHeight = 72;
                this.iconWidth = 72;
                break;
            default:
                break;
        }

        // Both sizes pass through DimensionUtil.dpToPx, so iconWidth and iconHeight hold dp
        // values, not pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DimensionUtil.dpToPx(this.context, iconWidth), DimensionUtil.dpToPx(this.context, iconHeight));
        viewHolder.icon.setLayoutParams(params);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public IconAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }
}
