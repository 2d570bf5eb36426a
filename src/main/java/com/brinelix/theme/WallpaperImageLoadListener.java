/*
 * Drives the full-screen wallpaper load. If the image is not in the disk cache when loading
 * starts, it opens a download dialog and sets activity.pending, which DownloadProgressListener
 * needs to update that dialog. Failure or completion closes the dialog and clears the flag. On
 * completion it also starts palette tinting of the three buttons and picks a target size from
 * resource integers by screen size and density. The scaled bitmap goes to activity.sourceBitmap
 * and the size to targetWidth and targetHeight; ApplyWallpaperTask later saves both.
 */
package com.brinelix.theme;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.ProgressBar;

import com.a.a.b.f_2;
import com.afollestad.materialdialogs.MaterialDialog;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.clans.fab.FloatingActionButton;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.util.ScreenInfo;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;

final class WallpaperImageLoadListener extends SimpleImageLoadingListener {

  final WallpaperFullActivity activity;
  /**
   * Kept so DownloadDialogCallback can cancel the display task on the photo view.
   */
  final f_2 imageLoader;
  final FloatingActionButton fabApply;
  final FloatingActionButton fabShare;
  final FloatingActionButton fabDownload;

  WallpaperImageLoadListener(WallpaperFullActivity activity, f_2 imageLoader,
      FloatingActionButton fabApply, FloatingActionButton fabShare, FloatingActionButton fabDownload) {
    this.activity = activity;
    this.imageLoader = imageLoader;
    this.fabApply = fabApply;
    this.fabShare = fabShare;
    this.fabDownload = fabDownload;
  }

  @Override
  public final void onLoadingStarted(String imageUri, View view) {
    File bitmapPath;
    // A cached file means no download is needed, so no dialog is shown; a null or deleted cache
    // entry counts as a download.
    File sourceFile = f_2.getInstance().getDiskCache().get(imageUri);
    if (sourceFile != null && sourceFile.exists()) bitmapPath = sourceFile;
    else bitmapPath = null;

    if (bitmapPath == null) {
      // Must be set together with creating dialog: DownloadProgressListener and the finish
      // callbacks read dialog only when pending is true.
      activity.pending = true;
      activity.dialog = new MaterialDialog.Builder(activity)
          .title(R.string.wallpaper_dialog_downloading).negativeText(R.string.cancel)
          .customView(R.layout.dialog_loading_full, false).callback(new DownloadDialogCallback(this))
          .canceledOnTouchOutside(false).theme(activity.getDialogTheme()).build();
      ((ProgressBar) activity.dialog.getCustomView().findViewById(R.id.progressHorizontal)).setProgress(0);
      // The progress bar starts at 0 and DownloadProgressListener fills it in as bytes arrive.
      activity.dialog.show();
    }
  }

  @Override
  public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    failReason.getType().name();
    // A shown download dialog is closed, as on success, and the failure is reported.
    if (activity.pending) {
      // Clearing pending afterwards stops later progress callbacks from touching the dismissed
      // dialog.
      activity.dialog.dismiss();
      activity.pending = false;
    }
    Snackbar.make(activity.findViewById(android.R.id.content),
        activity.getString(R.string.wallpaper_download_error), Snackbar.LENGTH_LONG).show();
  }

  @Override
  public final void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
    // Only a dialog opened in onLoadingStarted is dismissed; cached loads never showed one.
    if (activity.pending) {
      activity.dialog.dismiss();
      activity.pending = false;
    }
    // Palette runs in the background, and PaletteColorListener applies the color when it finishes.
    android.support.v7.graphics.Palette.generateAsync(loadedBitmap, new PaletteColorListener(this));

    Resources r = activity.getResources();
    // Four width and height pairs come from integer resources, so the actual pixel sizes depend on
    // resource configuration.
    int wallHeightMax = r.getInteger(R.integer.wall_max_height);
    int wallWidthMax = r.getInteger(R.integer.wall_max_width);

    int wallHeightLarge = r.getInteger(R.integer.wall_large_height);
    int wallWidthLarge = r.getInteger(R.integer.wall_large_width);

    int wallHeightMid = r.getInteger(R.integer.wall_medium_height);
    int wallWidthMid = r.getInteger(R.integer.wall_medium_width);

    int wallHeightSmall = r.getInteger(R.integer.wall_small_height);
    int wallWidthSmall = r.getInteger(R.integer.wall_small_width);

    // The unscaled bitmap is kept; branches that use the max size pass it on without scaling.
    activity.resultBitmap = loadedBitmap;

    // Branches are tested in order and the first match wins. For example, a normal screen at xhdpi
    // skips the small and hdpi/mdpi tests, matches the xhdpi branch, and gets the medium width and
    // height with a scaled and cropped bitmap.
    if (ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("small") &&
        (ScreenInfo.getDensityBucket(activity).equalsIgnoreCase("hdpi") ||
            ScreenInfo.getDensityBucket(activity).equalsIgnoreCase("mdpi"))) {

      activity.targetHeight = wallHeightSmall;
      activity.targetWidth = wallWidthSmall;
      activity.sourceBitmap = WallpaperFullActivity.scaleAndCrop(activity.resultBitmap, wallWidthSmall, wallHeightSmall);

    } else if (ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("normal") &&
        (ScreenInfo.getDensityBucket(activity).equalsIgnoreCase("hdpi") ||
            ScreenInfo.getDensityBucket(activity).equalsIgnoreCase("mdpi"))) {

      // Normal screens at hdpi or mdpi use the same small size as small screens.
      activity.targetHeight = wallHeightSmall;
      activity.targetWidth = wallWidthSmall;
      activity.sourceBitmap = WallpaperFullActivity.scaleAndCrop(activity.resultBitmap, wallWidthSmall, wallHeightSmall);

    } else if (ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("normal") &&
        ScreenInfo.getDensityBucket(activity).equalsIgnoreCase("xhdpi")) {

      activity.targetHeight = wallHeightMid;
      activity.targetWidth = wallWidthMid;
      activity.sourceBitmap = WallpaperFullActivity.scaleAndCrop(activity.resultBitmap, wallWidthMid, wallHeightMid);

    } else if (ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("normal") &&
        ScreenInfo.getDensityBucket(activity).equalsIgnoreCase("xxhdpi")) {

      activity.targetHeight = wallHeightLarge;
      activity.targetWidth = wallWidthLarge;
      activity.sourceBitmap = WallpaperFullActivity.scaleAndCrop(activity.resultBitmap, wallWidthLarge, wallHeightLarge);

    } else if (ScreenInfo.getScreenSizeName(activity)
        .equalsIgnoreCase("normal") &&
        ScreenInfo.getDensityBucket(activity).equalsIgnoreCase("xxxhdpi")) {

      // At xxxhdpi the full-resolution bitmap is used unscaled, with the max size as the target.
      activity.targetHeight = wallHeightMax;
      activity.targetWidth = wallWidthMax;
      activity.sourceBitmap = activity.resultBitmap;

    } else if (ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("large") &&
        ScreenInfo.getDensityBucket(activity).equalsIgnoreCase("hdpi")) {

      // Large screens at hdpi use the medium size.
      activity.targetHeight = wallHeightMid;
      activity.targetWidth = wallWidthMid;
      activity.sourceBitmap = WallpaperFullActivity.scaleAndCrop(activity.resultBitmap, wallWidthMid, wallHeightMid);

    } else if (ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("large") &&
        (ScreenInfo.getDensityBucket(activity).equalsIgnoreCase("xxhdpi")
            || ScreenInfo.getDensityBucket(activity).equalsIgnoreCase("xhdpi"))) {

      activity.targetHeight = wallHeightLarge;
      activity.targetWidth = wallWidthLarge;
      activity.sourceBitmap = WallpaperFullActivity.scaleAndCrop(activity.resultBitmap, wallWidthLarge, wallHeightLarge);

    } else if (ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("large") &&
        (ScreenInfo.getDensityBucket(activity).equalsIgnoreCase("xxxhdpi")
            || ScreenInfo.getDensityBucket(activity).equalsIgnoreCase("xxhdpi"))) {

      // A large screen at xxhdpi is already handled by the branch above, so only xxxhdpi reaches
      // here.
      activity.targetHeight = wallHeightMax;
      activity.targetWidth = wallWidthMax;
      activity.sourceBitmap = activity.resultBitmap;

    } else if (ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("xlarge") &&
        ScreenInfo.getDensityBucket(activity).equalsIgnoreCase("hdpi")) {

      activity.targetHeight = wallHeightMid;
      activity.targetWidth = wallWidthMid;
      activity.sourceBitmap = WallpaperFullActivity.scaleAndCrop(activity.resultBitmap, wallWidthMid, wallHeightMid);

    } else if (ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("xlarge") &&
        (ScreenInfo.getDensityBucket(activity).equalsIgnoreCase("xxhdpi")
            || ScreenInfo.getDensityBucket(activity).equalsIgnoreCase("xhdpi"))) {

      activity.targetHeight = wallHeightLarge;
      activity.targetWidth = wallWidthLarge;
      activity.sourceBitmap = WallpaperFullActivity.scaleAndCrop(activity.resultBitmap, wallWidthLarge, wallHeightLarge);

    } else if (ScreenInfo.getScreenSizeName(activity).equalsIgnoreCase("xlarge") &&
        (ScreenInfo.getDensityBucket(activity).equalsIgnoreCase("xxxhdpi")
            || ScreenInfo.getDensityBucket(activity).equalsIgnoreCase("xxhdpi"))) {

      activity.targetHeight = wallHeightMax;
      activity.targetWidth = wallWidthMax;
      activity.sourceBitmap = activity.resultBitmap;

    } else {
      // Anything unmatched, such as a small screen at xhdpi or an xlarge screen at mdpi, gets the
      // max size and the unscaled bitmap.
      activity.targetHeight = wallHeightMax;
      activity.targetWidth = wallWidthMax;
      activity.sourceBitmap = activity.resultBitmap;
    }

    // Fades in the static photoView over 500 ms once sizing is done.
    YoYo.AnimationComposer animationComposer = YoYo.with(Techniques.FadeIn);
    animationComposer.duration(500L);
    animationComposer.playOn(WallpaperFullActivity.photoView);
  }
}
