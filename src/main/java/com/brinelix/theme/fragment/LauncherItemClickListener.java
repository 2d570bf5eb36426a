/*
 * Opens ApplyActivity for a tapped launcher card. The item's name and install flag are passed as
 * extras, and the name is reported to the APP tracker first.
 */
package com.brinelix.theme.fragment;

import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.AnalyticsTrackers;
import com.brinelix.theme.ApplyActivity;
import com.brinelix.theme.TrackerTarget;
import com.brinelix.theme.fragment.adapters.ItemClickListener;
import com.brinelix.theme.util.BuildUtil;

final class LauncherItemClickListener implements ItemClickListener {

    final LauncherListFragment fragment;

    LauncherItemClickListener(LauncherListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View v, int pos) {

        String name = this.fragment.items.get(pos).name;

        AnalyticsTrackers.getInstance().getTracker(TrackerTarget.APP)
                .send(new HitBuilders.EventBuilder("UX", "View Launcher").setLabel(name).build());

        Intent intent = new Intent(this.fragment.getActivity(), ApplyActivity.class);

        intent.putExtra("extra_name", name);
        intent.putExtra("extra_installed", this.fragment.items.get(pos).installed);

        // getTransitionName exists only from Lollipop on, so shared-element options built from the
        // launcher_icon view and its transition name are used only there; older versions start the
        // activity without options.
        if (BuildUtil.isLollipopOrLater()) {

            View targetView = v.findViewById(R.id.launcher_icon);
            String targetString = v.findViewById(R.id.launcher_icon).getTransitionName();
            Pair<View, String> target = new Pair<> (targetView, targetString);
            ActivityOptionsCompat opts = ActivityOptionsCompat.makeSceneTransitionAnimation(this.fragment.getActivity(), target);

            this.fragment.getActivity().startActivity(intent, opts.toBundle());

        } else {

            this.fragment.getActivity().startActivity(intent);

        }

    }

}
