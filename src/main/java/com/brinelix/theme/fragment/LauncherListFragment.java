/*
 * Lists supported launchers as cards, with installed launchers first. Titles, package names, card
 * images and grid icons come from four resource arrays read in parallel by index. Each package's
 * status from LauncherThemer decides where its card goes. The ordered items list is copied into a
 * LauncherListAdapter and is also read by LauncherItemClickListener, which finds the clicked item
 * by position.
 */
package com.brinelix.theme.fragment;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.app.Fragment;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.AnalyticsTrackers;
import com.brinelix.theme.MainActivity;
import com.brinelix.theme.TrackerTarget;
import com.brinelix.theme.fragment.adapters.LauncherListItem;
import com.brinelix.theme.fragment.adapters.LauncherListAdapter;
import com.brinelix.theme.util.LauncherThemer;

import java.util.ArrayList;

/*
List with launcher apply cards page.
 */
public final class LauncherListFragment extends Fragment {

    /**
     * Positions here match the adapter's entries, since those are copied from this list in order;
     * the click listener relies on that.
     */
    final ArrayList<LauncherListItem> items = new ArrayList<>();
    RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_launcher_list, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {

        ((MainActivity) getActivity()).actionBar.setTitle(getString(R.string.drawer_launcher));

        // The arrays are matched by index, and launcher_titles sets the loop length, so the other
        // three must have at least as many entries.
        String[] gridTitles = getResources().getStringArray(R.array.launcher_titles);
        String[] packageNames = getResources().getStringArray(R.array.launcher_packages);
        TypedArray images = getResources().obtainTypedArray(R.array.launcher_card_icons);
        TypedArray gridIcons = getResources().obtainTypedArray(R.array.launcher_icons);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(),
                getResources().getInteger(R.integer.column_count_card_launcher));
        recyclerView.setLayoutManager(layoutManager);

        // Two passes over the same arrays put installed launchers first, each group in resource
        // order: with titles A, B, C and only B installed, the list becomes B, A, C. A view
        // created again starts from an empty list.
        items.clear();
        for (int j = 0; j < gridTitles.length; j++) {

            // The status string is compared with the installed resource string, so only an exact
            // match counts as installed; each package is queried once per pass, twice in all.
            String installStatus = LauncherThemer.getInstallStatus(getActivity(), packageNames[j]);

            if (installStatus.equals(getString(R.string.installed))) {

                // getResourceId falls back to -1 when an entry is not a resource.
                LauncherListItem item =
                        new LauncherListItem(
                                gridTitles[j],
                                images.getResourceId(j, -1),
                                gridIcons.getResourceId(j, -1),
                                true
                        );

                items.add(item);

            }

        }

        for (int j = 0; j < gridTitles.length; j++) {

            String installStatus = LauncherThemer.getInstallStatus(getActivity(), packageNames[j]);

            // The negated test makes the two passes disjoint, so every launcher appears exactly
            // once.
            if (!installStatus.equals(getString(R.string.installed))) {

                LauncherListItem item =
                        new LauncherListItem(
                                gridTitles[j],
                                images.getResourceId(j, -1),
                                gridIcons.getResourceId(j, -1),
                                false
                        );

                items.add(item);

            }

        }

        LauncherListAdapter adapter = new LauncherListAdapter(this.getActivity());
        adapter.items.clear();
        adapter.items.addAll(this.items);
        adapter.notifyDataSetChanged();
        adapter.clickListener = new LauncherItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // Recycling releases the TypedArrays once their ids have been copied into the items.
        images.recycle();
        gridIcons.recycle();
        recyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    /** Slide animation for fragment **/
    @Override
    public final Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        if (enter) {
            return null;
        } else {
            return AnimatorInflater.loadAnimator(getActivity(), R.animator.fragment_slide_left_exit);
        }
    }

    @Override
    public final void onStart() {

        super.onStart();

        AnalyticsTrackers.getInstance().getTracker(TrackerTarget.APP)
                .send(new HitBuilders.EventBuilder("UI", "Open").setLabel("launcher").build());

    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
