/*
 * Updates the wallpaper download dialog while the image loader reports bytes received. It works
 * only while activity.pending is true, which WallpaperImageLoadListener sets when the image had to
 * be downloaded and clears when loading ends. It reveals the progress widgets, sets a percentage,
 * colors the counters for the theme mode and shows sizes in KB.
 */
package com.brinelix.theme;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.util.ThemePrefs;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

final class DownloadProgressListener implements ImageLoadingProgressListener {

  final WallpaperFullActivity activity;

  DownloadProgressListener(WallpaperFullActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onProgressUpdate(String imageUri, View view, int current, int total) {
    // Without pending, activity.dialog may not exist, since it is only built when the image was
    // missing from the disk cache.
    if (activity.pending) {
      View dialogProgress = activity.dialog.getCustomView();
      TextView dialogCurrent = (TextView) dialogProgress.findViewById(R.id.current);
      TextView dialogTotal = (TextView) dialogProgress.findViewById(R.id.total);
      TextView dialogSlash = (TextView) dialogProgress.findViewById(R.id.slash);
      ProgressBar dialogProgressBar = (ProgressBar) dialogProgress.findViewById(R.id.progressHorizontal);

      dialogCurrent.setVisibility(View.VISIBLE);
      dialogTotal.setVisibility(View.VISIBLE);
      dialogSlash.setVisibility(View.VISIBLE);
      dialogProgressBar.setVisibility(View.VISIBLE);

      // Float division avoids integer truncation: 250000 of 1000000 bytes gives 25. A total of 0
      // gives an infinite or NaN float, which Math.round turns into Integer.MAX_VALUE or 0.
      dialogProgressBar.setProgress(Math.round(100.0F * current / total));
      // Theme mode 0 gets the dark text color; every other mode gets the light one.
      if (ThemePrefs.resolveThemeMode(activity) == 0) {
        dialogCurrent.setTextColor(activity.getResources().getColor(R.color.mat_text_dark));
        dialogTotal.setTextColor(activity.getResources().getColor(R.color.mat_text_dark));
      } else {
        dialogCurrent.setTextColor(activity.getResources().getColor(R.color.mat_text_light));
        dialogTotal.setTextColor(activity.getResources().getColor(R.color.mat_text_light));
      }

      // Integer division by 1000, not 1024: 1536000 bytes shows as 1536 KB, and anything under
      // 1000 bytes shows 0 KB.
      int iCurrentProgress = current / 1000;
      int iTotalProgress = total / 1000;
      dialogCurrent.setText(Integer.toString(iCurrentProgress) + " KB");
      dialogTotal.setText(Integer.toString(iTotalProgress) + " KB");
      ProgressBar progressSpinner = (ProgressBar) dialogProgress.findViewById(R.id.wall_progressSpinner);
      // The indeterminate spinner is hidden once more than 5 bytes have arrived, leaving the
      // horizontal bar as the only indicator.
      if (current > 5) progressSpinner.setVisibility(View.INVISIBLE);
    }
  }
}
