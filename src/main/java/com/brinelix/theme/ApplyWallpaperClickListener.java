/*
 * Starts ApplyWallpaperTask when the apply button is clicked. On Android 6.0 and later, it first
 * checks for storage write permission, and it asks for the permission instead of starting the task
 * when it is missing.
 */
package com.brinelix.theme;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;

final class ApplyWallpaperClickListener implements View.OnClickListener {

  final WallpaperFullActivity activity;

  ApplyWallpaperClickListener(WallpaperFullActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    WallpaperFullActivity activity = this.activity;
//Determine the Android Platform.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      //Check if ALREADY granted permission
      if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The task is not started here; the permission result reaches the activity tagged with
            // request code 3, and the user must click again if nothing else starts it.
            ActivityCompat.requestPermissions(activity,
          new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
          3);
        }

        else {new ApplyWallpaperTask(activity).execute();}
    }  else {new ApplyWallpaperTask(activity).execute();}

  }
}
