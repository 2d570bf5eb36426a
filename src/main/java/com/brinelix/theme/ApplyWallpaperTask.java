/*
 * Background task that prepares the current wallpaper for cropping. onPreExecute shows a progress
 * dialog. doInBackground writes activity.sourceBitmap to a PNG and records the target size in
 * WallpaperSizeCache. onPostExecute then passes the saved file and a crop destination to
 * CropImageActivity, sizing the crop from that cache, and finishes the calling activity. The list
 * of two URIs carries data between the background and UI steps; an empty list means saving failed.
 */
package com.brinelix.theme;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.design.widget.Snackbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.core.wallpaper.WallpaperSizeCache;
import com.brinelix.theme.core.wallpaper.crop.CropIntentBuilder;
import com.brinelix.theme.core.wallpaper.crop.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class ApplyWallpaperTask extends AsyncTask {

  /**
   * Created in onPreExecute and dismissed in onPostExecute or by ApplyDialogCallback's Cancel
   * button, so it is null before execute is called.
   */
  MaterialDialog progressDialog;
  final WallpaperFullActivity activity;

  ApplyWallpaperTask(WallpaperFullActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    return saveWallpaperFiles();
  }

  @Override
  protected final void onPostExecute(Object result) {

    // Always the list built by saveWallpaperFiles: image URI at index 0 and crop destination at
    // index 1, or empty after an IOException.
    List<Uri> uriPair = (List<Uri>) result;
    progressDialog.dismiss();
    // Saving failed; the error has already been reported
    if (uriPair.size() < 2) {
      return;
    }

    Uri wallpaperUri = uriPair.get(0);
    Uri destinationUri = uriPair.get(1);

    CropIntentBuilder cropIntentBuilder = new CropIntentBuilder(wallpaperUri);
    // The cropper writes its result to the destination URI, which is the <name>_crop.png file next
    // to the source image.
    cropIntentBuilder.intent.putExtra("output", destinationUri);

    // These values were stored by saveWallpaperFiles on the background thread, for example 1440 by
    // 2560, giving aspect_x 1440 and aspect_y 2560.
    int aspectWidth = WallpaperSizeCache.width;
    int aspectHeight = WallpaperSizeCache.height;
    cropIntentBuilder.intent.putExtra("aspect_x", aspectWidth);
    cropIntentBuilder.intent.putExtra("aspect_y", aspectHeight);

    int outputX = WallpaperSizeCache.width;
    int outputY = WallpaperSizeCache.height;
    cropIntentBuilder.intent.putExtra("max_x", outputX);
    cropIntentBuilder.intent.putExtra("max_y", outputY);

    Activity caller = activity;
    cropIntentBuilder.intent.setClass(caller, CropImageActivity.class);
    // The result comes back under request code 6709.
    caller.startActivityForResult(cropIntentBuilder.intent, 6709);

    // The calling activity is finished right after launching the cropper, so the crop result is
    // not delivered back to it while it is still open.
    activity.finish();
  }

  @Override
  protected final void onPreExecute() {
    // Touching outside cannot close the dialog; only the Cancel button, through
    // ApplyDialogCallback, or onPostExecute dismisses it.
    progressDialog = new MaterialDialog.Builder(activity).title(R.string.wallpaper_dialog_apply).negativeText(activity.getString(R.string.cancel))
        .customView(R.layout.dialog_loading, false).callback(new ApplyDialogCallback(this))
        .canceledOnTouchOutside(false).theme(activity.getDialogTheme()).build();
    progressDialog.show();
  }

  /**
   * Saves the bitmap and returns two file URIs, or an empty list if any IOException occurs.
   */
  private List<Uri> saveWallpaperFiles() {
    List<Uri> returnValue = new ArrayList<>();
    try {
      // Creates any missing parent folders as well; a false result from mkdirs is not checked and
      // would surface as an IOException when opening the stream.
      if (!activity.wallpaperDir.exists()) activity.wallpaperDir.mkdirs();
      File wallpaperImageFile = new File(activity.wallpaperDir, activity.wallpaper.name + ".png");
      File wallpaperCropFile = new File(activity.wallpaperDir, activity.wallpaper.name + "_crop.png");
      // For a wallpaper named sunset, both sunset.png and sunset_crop.png are removed, but only
      // when sunset.png exists; a leftover crop file without its image stays.
      if (wallpaperImageFile.exists()) {
        wallpaperImageFile.delete();
        wallpaperCropFile.delete();
      }

      // Opening the stream creates the file, or throws FileNotFoundException, an IOException
      // handled below.
      FileOutputStream out = new FileOutputStream(wallpaperImageFile);
      try {
        // PNG is lossless, so the quality argument 100 has no effect on the output.
        activity.sourceBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.flush();
      } finally {
        out.close();
      }

      Uri fileUri = Uri.parse("file://" + wallpaperImageFile.toString());
      Uri destinationUri = Uri.parse("file://" + wallpaperCropFile.toString());
      String widthText = String.valueOf(activity.targetWidth);
      String heightText = String.valueOf(activity.targetHeight);

      // Index 0 is the source image and index 1 the crop destination; onPostExecute depends on
      // this order.
      returnValue.add(0, fileUri);
      returnValue.add(1, destinationUri);

      // Cached statically so onPostExecute can read the size chosen in WallpaperImageLoadListener
      // when building the crop request.
      WallpaperSizeCache.height = activity.targetHeight;
      WallpaperSizeCache.width = activity.targetWidth;

    } catch (IOException e) {
      // The error is shown, printed and logged to Crashlytics, and the empty list then makes
      // onPostExecute skip the crop.
      Snackbar.make(activity.findViewById(android.R.id.content), activity.getString(R.string.wallpaper_error), Snackbar.LENGTH_SHORT).show();
      e.printStackTrace();
      Crashlytics.getInstance().core.logException(e);
    }

    return returnValue;
  }
}
