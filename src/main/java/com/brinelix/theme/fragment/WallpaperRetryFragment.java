package com.brinelix.theme.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.AnalyticsTrackers;
import com.brinelix.theme.MainActivity;
import com.brinelix.theme.ThemeApp;
import com.brinelix.theme.TrackerTarget;
import com.brinelix.theme.core.wallpaper.WallpaperRepository;

// displays the retry button and performs a recheck on the stored wallpapers
public final class WallpaperRetryFragment extends Fragment implements View.OnClickListener {
    // Handler for running delayed runnable
    Handler handler = new Handler();
    // The views of the fragment
    TextView retryText;
    /**
     * Read and changed by RetryRunnable, so these fields are package-private.
     */
    Button retryButton;
    /**
     * This is the activity's base spinner, shared with other fragments.
     */
    ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallpaper_retry, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Update toolbar title
        ((MainActivity) getActivity()).actionBar.setTitle(getString(R.string.retry));
        // Grab argument passed in
        Bundle data = super.getArguments();
        // grab views
        retryText = (TextView) view.findViewById(R.id.text_retry);
        retryButton = (Button) view.findViewById(R.id.button_retry);
        // Looked up through the activity, not this fragment's layout.
        progressBar = (ProgressBar) getActivity().findViewById(R.id.base_progressSpinner);
        // set listener
        retryButton.setOnClickListener(this);
        // set reason from input argument
        if (data != null) {
            // The reason text is read under the empty-string key. It is shown only when that key
            // holds a value.
            if (data.get("") != null)
                retryText.setText(data.getString(""));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Tracker appTracker = AnalyticsTrackers.getInstance().getTracker(TrackerTarget.APP);
        appTracker.send(new HitBuilders.EventBuilder("UI", "Open").setLabel("retry").build());
    }

    // Perform retry on wallpaper content
    @Override
    public void onClick(View v) {
        // show the progress spinner and hide the retry button and text
        progressBar.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the button's space in the layout, so nothing shifts while the retry
        // runs.
        retryButton.setVisibility(View.INVISIBLE);
        retryText.setVisibility(View.INVISIBLE);

        // If the repository has initialized then go ahead and load wallpaper fragment
        if (!WallpaperRepository.isEmpty()) {
            // Only the first entry's wallpapers are passed on.
            progressBar.setVisibility(View.GONE);
            WallpaperListFragment fragment = new WallpaperListFragment();
            Bundle bundle = new Bundle();

            // The key must match the one WallpaperListFragment reads in onCreate.
            bundle.putSerializable("WallpaperFrag_data", WallpaperRepository.wallpapers.get(0).wallpapers);
            fragment.setArguments(bundle);
            ((MainActivity) getActivity()).showFragment(fragment, "wallpaper", getString(R.string.drawer_wallpaper));
            return;
        }

        // keep the progress spinner visible while retrying
        progressBar.setVisibility(View.VISIBLE);

        // retry loading the wallpaper repository
        ThemeApp.loadWallpaperManifest();

        // Checks the repository list after set time and decides what should show onScreen
        final RetryRunnable runnable = new RetryRunnable(this);
        // The result is checked once after 5000 ms. The runnable is never removed, so it can still
        // run after this view is destroyed.
        handler.postDelayed(runnable, 5000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the shared activity spinner when this fragment leaves.
        progressBar.setVisibility(View.GONE);
    }
}
