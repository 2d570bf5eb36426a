package com.brinelix.theme;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;

/**
 * Saves the wallpaper in the background, asking for storage write permission first on Android 6.0
 * and later.
 */
final class SaveWallpaperClickListener implements View.OnClickListener {

  final WallpaperFullActivity activity;

  SaveWallpaperClickListener(WallpaperFullActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    WallpaperFullActivity activity = this.activity;
    //Determine the Android Platform.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      //Check if ALREADY granted permission
      if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
        // Request code 2 marks a save request; apply uses 3.
        ActivityCompat.requestPermissions(activity,
            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
            2);
      }

      else {new SaveWallpaperTask(activity).execute();}
    }  else {new SaveWallpaperTask(activity).execute();}
  }
}
