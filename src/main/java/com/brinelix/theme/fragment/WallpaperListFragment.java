/*
 * Shows the wallpapers passed in its arguments as a list or grid, with the column count read from
 * AppPrefs. Tapping an item stops the image engine's default executors, clears its pending maps,
 * and opens WallpaperFullActivity with that item. An options menu entry opens ColumnsDialog with
 * the current column choice preselected.
 */
package com.brinelix.theme.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.a.a.b.f_2;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.AnalyticsTrackers;
import com.brinelix.theme.MainActivity;
import com.brinelix.theme.TrackerTarget;
import com.brinelix.theme.WallpaperFullActivity;
import com.brinelix.theme.core.wallpaper.WallpaperItem;
import com.brinelix.theme.dialog.ColumnsDialog;
import com.brinelix.theme.fragment.adapters.OnItemClickListener;
import com.brinelix.theme.fragment.adapters.WallpaperListAdapter;
import com.brinelix.theme.util.AppPrefs;
import com.brinelix.theme.util.ThemePrefs;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

// Displays a list of all the wallpapers available
public final class WallpaperListFragment extends Fragment implements OnItemClickListener {

    /**
     * The same list object is handed to the adapter, so adapter positions index this list directly
     * in onItemClick.
     */
    private ArrayList<WallpaperItem> wallpapers;
    RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are retrieved
        setHasOptionsMenu(true);
        Bundle bundle = super.getArguments();
        // Arguments must be set with "WallpaperFrag_data" before the fragment is created; a
        // fragment without arguments fails here on the null bundle.
        wallpapers = (ArrayList<WallpaperItem>) bundle.getSerializable("WallpaperFrag_data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wall_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).actionBar.setTitle(getString(R.string.drawer_wallpaper));

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);

        // A column setting of 1 gives a single-column linear list, 2 gives a two-column grid, and
        // any other value gives three columns.
        if (AppPrefs.getNumberColumns(getActivity()) == 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else if (AppPrefs.getNumberColumns(getActivity()) == 2) {
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        }
        // The adapter reports clicks back to onItemClick through itemClickListener.
        WallpaperListAdapter adapter = new WallpaperListAdapter(getActivity(), this.wallpapers);
        adapter.itemClickListener = this;
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The layout manager is rebuilt from the stored column setting using the same 1, 2,
        // otherwise 3 mapping as onViewCreated.
        if (AppPrefs.getNumberColumns(getActivity()) == 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        } else if (AppPrefs.getNumberColumns(getActivity()) == 2) {
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        }
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // Requests a new layout pass from the newly set layout manager.
        lm .requestLayout();
    }

    @Override
    public void onStart() {
        super.onStart();
        Tracker appTracker = AnalyticsTrackers.getInstance().getTracker(TrackerTarget.APP);
        appTracker.send(new HitBuilders.EventBuilder("UI", "Open").setLabel("wallpaper").build());
    }

    @Override
    public void onItemClick(int p) {
        Tracker appTracker = AnalyticsTrackers.getInstance().getTracker(TrackerTarget.APP);
        // The label is the tapped wallpaper's name, looked up by the adapter position p.
        appTracker.send(new HitBuilders.EventBuilder("UX", "View Wallpaper").setLabel(wallpapers.get(p).name).build());
        // stop the image loader's pending tasks before loading the wallpaper screen
        com.a.a.b.l engine = f_2.getInstance().engine;
        // Only executors not marked as custom are shut down. shutdownNow interrupts running tasks
        // and drops queued ones.
        if (!engine.configuration.customExecutor) {
            ((ExecutorService) engine.taskExecutor).shutdownNow();
        }
        if (!engine.configuration.customExecutorForCachedImages) {
            ((ExecutorService) engine.taskExecutorForCachedImages).shutdownNow();
        }
        // Both maps are emptied after the executors stop.
        engine.cacheKeysForImageAwares.clear();
        engine.uriLocks.clear();

        Intent intent = new Intent(getActivity(), WallpaperFullActivity.class);
        WallpaperItem selectedWallpaper = wallpapers.get(p);
        // The selected WallpaperItem travels as the "wallpaper_activity_data" extra.
        intent.putExtra("wallpaper_activity_data", selectedWallpaper);
        startActivity(intent);
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Prepare runs each time the menu is shown; the items are inflated only when the menu
        // does not hold them yet, so they never repeat.
        MenuInflater menuInflater = getActivity().getMenuInflater();
        // The menu is inflated only when the columns item is not already present.
        if (menu.findItem(R.id.menu_item_columns) == null) {
            menuInflater.inflate(R.menu.wall_menu, menu);
        }
        // The columns item is set to always show as an action every time the menu is prepared.
        menu.findItem(R.id.menu_item_columns)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        // The item is matched on its literal title text "Columns", not its id; a different title
        // falls through to the base handler.
        if (item.getTitle().equals("Columns")) {
            // The preselected index defaults to 2 for the three-column case; a setting of 1 maps
            // to 0 and 2 maps to 1, following the layout mapping in onViewCreated.
            int checkedItem = 2;

            if (AppPrefs.getNumberColumns(getActivity()) == 1) {
                checkedItem = 0;
            } else if (AppPrefs.getNumberColumns(getActivity()) == 2) {
                checkedItem = 1;
            }
            boolean dark = ThemePrefs.resolveThemeMode(getActivity()) != 0;
            // The dialog is shown under the tag "changelog".
            ColumnsDialog.newInstance(dark, checkedItem).show(getFragmentManager(), "changelog");
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // Entering uses no animator; exiting slides out to the left using
        // fragment_slide_left_exit.
        if (enter)
            return null;
        else
            return AnimatorInflater.loadAnimator(getActivity(), R.animator.fragment_slide_left_exit);
    }
}
