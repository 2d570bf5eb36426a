package com.brinelix.theme.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.MainActivity;
import com.brinelix.theme.core.wallpaper.ConnectivityChecker;
import com.brinelix.theme.core.wallpaper.WallpaperRepository;
import com.brinelix.theme.util.ThemePrefs;

/**
 * Opens the wallpaper list, or a retry screen or no-connection dialog instead.
 */
final class WallpaperClickListener implements View.OnClickListener {

    final HomeFragment fragment;
    WallpaperClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // With no connection only a dialog appears. The dialog theme is Theme.LIGHT when
        // resolveThemeMode returns 0 and Theme.DARK otherwise.
        if (!ConnectivityChecker.isConnected(fragment.getActivity())) { // No connectivity
            new MaterialDialog.Builder(fragment.getActivity())
                    .title(fragment.getString(R.string.noconnection))
                    .content(fragment.getString(R.string.noconnection_msg))
                    .positiveText(R.string.okay)
                    .callback(new OkCallback(fragment))
                    .theme(ThemePrefs.resolveThemeMode(fragment.getActivity()) == 0 ? Theme.LIGHT : Theme.DARK)
                    .build().show();
        } else { // connected
            // check if wallpapers data has not been loaded, or holds no wallpapers
            if (WallpaperRepository.isEmpty()) {
                ((MainActivity) fragment.getActivity()).showFragment(new WallpaperRetryFragment(), "retry", fragment.getString(R.string.retry));
            } else {
                // wallpapers holds at least one entry here. Only the first entry's data is
                // passed, under "WallpaperFrag_data", and the drawer then selects item 300 without
                // firing its listener, so the selected section is set here.
                Fragment wFragment = new WallpaperListFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("WallpaperFrag_data", WallpaperRepository.wallpapers.get(0).wallpapers);
                wFragment.setArguments(bundle);
                ((MainActivity) fragment.getActivity()).showFragment(wFragment, "wallpaper", fragment.getString(R.string.drawer_wallpaper));
                ((MainActivity) fragment.getActivity()).drawer.setSelection(300L, false);
                ((MainActivity) fragment.getActivity()).selectedItemId = 300L;
            }
        }
    }
}
