package com.brinelix.theme;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.core.wallpaper.WallpaperRepository;
import com.brinelix.theme.core.wallpaper.WallpaperState;
import com.brinelix.theme.fragment.WallpaperListFragment;
import com.brinelix.theme.fragment.WallpaperRetryFragment;

/**
 * Shows the wallpaper list once loading ends, or a retry screen when no list arrived.
 */
final class MainWallpaperRunnable implements Runnable {

  final MainActivity activity;

  MainWallpaperRunnable(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    // Null means the request failed or has not finished; the list handler sets this only on
    // success. A list with no entries has no first wallpaper to open, so it also gets the retry
    // screen.
    if (WallpaperRepository.isEmpty()) {

      activity.progressSpinner.setVisibility(View.INVISIBLE);
      activity.replaceFragment(new WallpaperRetryFragment(),
          "retry", activity.getString(R.string.retry));
    } else {
      WallpaperState.isLoaded = true;
      Fragment fragment = new WallpaperListFragment();
      Bundle args = new Bundle();

      activity.wallpapers = WallpaperRepository.wallpapers;
      MainActivity.currentWallpaper = activity.wallpapers.get(0);
      // Passes the first wallpaper's variants to the list fragment under this key.
      args.putSerializable("WallpaperFrag_data", MainActivity.currentWallpaper.wallpapers);
      fragment.setArguments(args);
      activity.replaceFragment(fragment,
          "wallpaper", activity.getString(R.string.drawer_wallpaper));
    }
  }
}
