/*
 * Full-screen loading fragment. It shows a spinner that lives in the hosting activity's layout
 * while this fragment's view exists, hides it again when the view is destroyed, and sends a
 * "loading" open event to the app analytics tracker on start.
 */
package com.brinelix.theme.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.AnalyticsTrackers;
import com.brinelix.theme.TrackerTarget;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

// the progress spinner is looked up in the hosting activity's layout
public final class LoadingFragment extends Fragment {
    /**
     * This holds the spinner view found in the activity, not one inflated by this fragment, so the
     * activity layout must contain R.id.loading_progressSpinner.
     */
    CircularProgressBar progressSpinner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loading, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The spinner is looked up here rather than in onCreateView, so it is assigned before
        // onDestroyView, which depends on it.
        progressSpinner = (CircularProgressBar) getActivity().findViewById(R.id.loading_progressSpinner);
        progressSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        Tracker appTracker = AnalyticsTrackers.getInstance().getTracker(TrackerTarget.APP);
        appTracker.send(new HitBuilders.EventBuilder("UI", "open").setLabel("loading").build());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Because the spinner belongs to the activity, it must be hidden by hand or it stays
        // visible after this fragment leaves.
        progressSpinner.setVisibility(View.INVISIBLE);
    }
}
