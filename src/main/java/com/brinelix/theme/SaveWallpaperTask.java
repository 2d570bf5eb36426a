package com.brinelix.theme;

import android.os.AsyncTask;

/**
 * Saves the wallpaper off the main thread, since saving downloads the image when it is not cached.
 */
final class SaveWallpaperTask extends AsyncTask {

  final WallpaperFullActivity activity;

  SaveWallpaperTask(WallpaperFullActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    activity.saveWallpaper();
    return null;
  }
}
