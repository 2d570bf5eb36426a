// Stand-in for MaterialDrawer's Drawer: a side panel of items on the support DrawerLayout, wrapped
// around the activity's content view.
package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the panel itself as plain rows in a ScrollView inside a support DrawerLayout, not as
 * MaterialDrawer's RecyclerView list; the header shows only the profile name, dividers are one-dp
 * grey lines, and the toggle and listeners are wired once, in the constructor.
 */
public class Drawer {

    /** Told when an item is clicked. */
    public interface OnDrawerItemClickListener {
        /** Returns true when the click was handled; false lets the drawer close. */
        boolean onItemClick(View view, IDrawerItem drawerItem);
    }

    /** Told when the drawer opens, closes and slides. */
    public interface OnDrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerSlide(View drawerView, float slideOffset);
    }

    private static final String SELECTION_KEY = "drawer_selection";
    private final DrawerLayout layout;
    private final List<IDrawerItem> items;
    private final List<View> rows = new ArrayList<>();
    private final OnDrawerItemClickListener listener;
    private long selection = -1;

    Drawer(final DrawerBuilder builder) {
        Activity activity = builder.activity;
        float dp = activity.getResources().getDisplayMetrics().density;
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View main = content.getChildAt(0);
        content.removeView(main);
        layout = new DrawerLayout(activity);
        layout.addView(main, -1, -1);
        ScrollView panel = new ScrollView(activity);
        TypedValue background = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        panel.setBackgroundColor(background.data);
        int width = (int) Math.min(320 * dp, activity.getResources().getDisplayMetrics().widthPixels - 56 * dp);
        layout.addView(panel, new DrawerLayout.LayoutParams(width, -1, Gravity.START));
        content.addView(layout, -1, -1);

        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        panel.addView(column);
        int pad = (int) (16 * dp);
        if (builder.header != null) {
            TextView name = new TextView(activity);
            name.setText(builder.header.profile.name);
            name.setTextSize(18);
            name.setPadding(pad, 3 * pad, pad, pad);
            column.addView(name);
        }
        items = builder.items;
        listener = builder.itemListener;
        for (IDrawerItem item : items) {
            View row;
            if (item instanceof PrimaryDrawerItem) {
                final PrimaryDrawerItem entry = (PrimaryDrawerItem) item;
                TextView text = new TextView(activity);
                text.setText(entry.name);
                text.setTextSize(entry instanceof SecondaryDrawerItem ? 14 : 16);
                text.setGravity(Gravity.CENTER_VERTICAL);
                text.setPadding(pad, pad * 3 / 4, pad, pad * 3 / 4);
                Drawable icon = ContextCompat.getDrawable(activity, entry.icon).mutate();
                if (entry.color != 0) {
                    icon.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(activity, entry.color), PorterDuff.Mode.SRC_IN));
                }
                text.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                text.setCompoundDrawablePadding(2 * pad);
                text.setOnClickListener(v -> {
                    if (entry.selectable) {
                        select(entry.id);
                    }
                    // Unlike MaterialDrawer, which skips a missing listener, this calls the item
                    // listener with no null check, so withOnDrawerItemClickListener must be set
                    // before build.
                    if (!listener.onItemClick(v, entry)) {
                        closeDrawer();
                    }
                });
                row = text;
                column.addView(row, -1, -2);
            } else {
                row = new View(activity);
                row.setBackgroundColor(0x1F808080);
                column.addView(row, -1, (int) dp);
            }
            rows.add(row);
        }
        // The first selectable item starts selected, unless a saved selection is restored.
        for (IDrawerItem item : items) {
            if (item instanceof PrimaryDrawerItem && ((PrimaryDrawerItem) item).selectable) {
                select(item.getIdentifier());
                break;
            }
        }
        if (builder.saved != null && builder.saved.containsKey(SELECTION_KEY)) {
            select(builder.saved.getLong(SELECTION_KEY));
        }

        if (builder.toolbar != null) {
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(activity, layout, builder.toolbar, 0, 0);
            layout.addDrawerListener(toggle);
            toggle.syncState();
            builder.toolbar.setNavigationOnClickListener(v -> openDrawer());
        }
        if (builder.drawerListener != null) {
            layout.addDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                    builder.drawerListener.onDrawerSlide(drawerView, slideOffset);
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                    builder.drawerListener.onDrawerOpened(drawerView);
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                    builder.drawerListener.onDrawerClosed(drawerView);
                }

                @Override
                public void onDrawerStateChanged(int newState) {
                }
            });
        }
    }

    private void select(long id) {
        selection = id;
        for (int n = 0; n < items.size(); n++) {
            if (items.get(n) instanceof PrimaryDrawerItem) {
                rows.get(n).setBackgroundColor(items.get(n).getIdentifier() == id ? 0x1F808080 : 0);
            }
        }
    }

    /** Selects the item with this identifier and, when fire is true, reports it as clicked. */
    public void setSelection(long id, boolean fire) {
        for (int n = 0; n < items.size(); n++) {
            IDrawerItem item = items.get(n);
            if (item.getIdentifier() == id) {
                if (item instanceof PrimaryDrawerItem && ((PrimaryDrawerItem) item).selectable) {
                    select(id);
                }
                if (fire) {
                    listener.onItemClick(rows.get(n), item);
                }
            }
        }
    }

    /** Saves the selection into the bundle and returns it. */
    public Bundle saveInstanceState(Bundle outState) {
        outState.putLong(SELECTION_KEY, selection);
        return outState;
    }

    /** Opens the drawer (without the slide, which only runs while the window draws). */
    public void openDrawer() {
        layout.openDrawer(GravityCompat.START, false);
    }

    /** Closes the drawer. */
    public void closeDrawer() {
        layout.closeDrawer(GravityCompat.START, false);
    }

    /** Whether the drawer is open. */
    public boolean isDrawerOpen() {
        return layout.isDrawerOpen(GravityCompat.START);
    }
}
