package com.brinelix.theme.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.AnalyticsTrackers;
import com.brinelix.theme.ApplyActivity;
import com.brinelix.theme.MainActivity;
import com.brinelix.theme.TrackerTarget;
import com.brinelix.theme.fragment.adapters.AltLauncherAdapter;
import com.brinelix.theme.fragment.adapters.LauncherItem;
import com.brinelix.theme.fragment.adapters.OnItemClickListener;
import com.brinelix.theme.util.LauncherThemer;

import java.util.ArrayList;

// Launcher Fragment that loads CardView's using the AltLauncherAdapter
public final class LauncherFragment extends Fragment implements OnItemClickListener {

    /**
     * Set in onViewCreated, so it is null until the view exists.
     */
    RecyclerView recyclerView;
    /**
     * Filled anew in each onViewCreated, installed launchers first, then the rest. Click positions
     * index into this list, so it must stay in the same order as the adapter's items.
     */
    final ArrayList<LauncherItem> launcherItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_launcher_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((MainActivity) getActivity()).actionBar.setTitle(getString(R.string.drawer_launcher));

        // launcher list data hard coded, prone to get messy
        String[] mTitles = getResources().getStringArray(R.array.launcher_titles);
        // Titles and packages are paired by index, so both arrays must be the same length and in
        // the same order. If packages is shorter, the loops below throw an index error.
        String[] mPackages = getResources().getStringArray(R.array.launcher_packages);
        // Obtained but never read, and recycled once the adapter is set.
        TypedArray mIcons = getResources().obtainTypedArray(R.array.launcher_card_icons);
        // grab the RecyclerView
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // use a grid layout manager.
        recyclerView.setHasFixedSize(true);
        // The column count comes from a resource, so it can differ per screen configuration.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.column_count_card_launcher));
        recyclerView.setLayoutManager(layoutManager);

        // Adds all installed launchers to first rows; entries of an earlier view are dropped first
        // Launcher titles are hard coded so keeping the order should keep titles and packages same.
        launcherItems.clear();
        for (int i = 0; i < mTitles.length; i++) {
            // A launcher counts as installed only when its status string exactly equals the
            // installed string resource.
            if (LauncherThemer.getInstallStatus(getActivity(), mPackages[i]).equals(getString(R.string.installed))) {
                LauncherItem item = new LauncherItem(mTitles[i], mPackages[i], true);
                // Installed launchers are added in array order, so they fill the first rows.
                launcherItems.add(item);
            }
        }

        // Adds all not installed launchers to last rows
        // Launcher titles are hard coded so keeping the order should keep titles and packages same.
        for (int i = 0; i < mTitles.length; i++) {
            // The same status check, negated, so every launcher lands in exactly one of the two
            // passes.
            if (!LauncherThemer.getInstallStatus(getActivity(), mPackages[i]).equals(getString(R.string.installed))) {
                LauncherItem item = new LauncherItem(mTitles[i], mPackages[i], false);
                launcherItems.add(item);
            }
        }

        // create an adapter
        AltLauncherAdapter adapter = new AltLauncherAdapter(getActivity());
        // The adapter gets its own copy of the items, so later changes to launcherItems do not
        // reach it.
        adapter.items.clear();
        adapter.items.addAll(launcherItems);
        adapter.notifyDataSetChanged();
        // Clicks come back to onItemClick with a position, which is looked up in launcherItems.
        adapter.listener = this;
        recyclerView.setAdapter(adapter);
        // A TypedArray must be recycled after use so the shared instance can be reused.
        mIcons.recycle();

        // Sets animations and views
        DefaultItemAnimator animator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(animator);
    }

    @Override
    public void onStart() {
        super.onStart();
        Tracker appTracker = AnalyticsTrackers.getInstance().getTracker(TrackerTarget.APP);
        // Reports every time the fragment starts, including when it comes back into view, not only
        // on first creation.
        appTracker.send(new HitBuilders.EventBuilder("UI", "Open").setLabel("launcher_alt").build());
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // Null on enter means the default (no) animation. Only the exit slides left.
        if (enter)
            return null;
        else
            return AnimatorInflater.loadAnimator(getActivity(), R.animator.fragment_slide_left_exit);
    }

    @Override
    public void onItemClick(int p) {
        // p must be a valid index into launcherItems, which matches the adapter order.
        String act = launcherItems.get(p).name;
        Tracker appTracker = AnalyticsTrackers.getInstance().getTracker(TrackerTarget.APP);
        appTracker.send(new HitBuilders.EventBuilder("UX", "View Launcher").setLabel(act).build());

        // A launcher that is not installed opens ApplyActivity instead of applying the theme
        // directly. The installed extra is always false on this path.
        if (!launcherItems.get(p).installed) {
            Intent apply = new Intent(getActivity(), ApplyActivity.class);
            apply.putExtra("extra_name", act);
            apply.putExtra("extra_installed", launcherItems.get(p).installed);
            getActivity().startActivity(apply);
            return;
        }
        // Only installed launchers reach this point. The launcher is identified by its title, not
        // its package.
        LauncherThemer.applyThemeToLauncher(getActivity(), launcherItems.get(p).name);
    }
}
