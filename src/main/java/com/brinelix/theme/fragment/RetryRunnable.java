/*
 * Runs after a retry delay to decide what WallpaperRetryFragment leads to. If the wallpaper
 * repository now has entries, it shows a WallpaperListFragment built from the first entry's
 * wallpapers. Otherwise it either shows a fresh retry fragment or shows the retry button and text
 * again.
 */
package com.brinelix.theme.fragment;

import android.os.Bundle;
import android.view.View;

import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.MainActivity;
import com.brinelix.theme.core.wallpaper.WallpaperData;
import com.brinelix.theme.core.wallpaper.WallpaperRepository;

import java.util.ArrayList;

final class RetryRunnable implements Runnable {
    final WallpaperRetryFragment retryFragment;

    RetryRunnable(WallpaperRetryFragment frag) {
        retryFragment = frag;
    }

    @Override
    public void run() {
        WallpaperListFragment fragment = new WallpaperListFragment();
        Bundle bundle = new Bundle();
        // A null repository here means the manifest load has not finished within the delay; an
        // empty one means the manifest holds no wallpapers.
        ArrayList<WallpaperData> data = WallpaperRepository.wallpapers;

        // When entries exist, only entry 0's wallpapers are passed under "WallpaperFrag_data", the
        // key WallpaperListFragment.onCreate reads.
        if (!WallpaperRepository.isEmpty()) {
            // Like the click path, this uses index 0.
            bundle.putSerializable("WallpaperFrag_data", data.get(0).wallpapers);
            fragment.setArguments(bundle);
            ((MainActivity) retryFragment.getActivity()).showFragment(fragment, "wallpaper", retryFragment.getString(R.string.drawer_wallpaper));
            retryFragment.progressBar.setVisibility(View.GONE);
            return;
        }

        // An attached fragment can still reach its activity, so the retry screen is shown again as
        // a new fragment.
        if (retryFragment.isAdded()) {
            ((MainActivity) retryFragment.getActivity()).showFragment(new WallpaperRetryFragment(), "retry", retryFragment.getString(R.string.retry));
        } else {
            // When the fragment is no longer added, only its own views are reset: the spinner is
            // hidden and the retry controls are visible again.
            retryFragment.progressBar.setVisibility(View.INVISIBLE);
            retryFragment.retryButton.setVisibility(View.VISIBLE);
            retryFragment.retryText.setVisibility(View.VISIBLE);
        }
    }
}
