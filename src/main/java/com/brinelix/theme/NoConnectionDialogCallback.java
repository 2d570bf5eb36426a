package com.brinelix.theme;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Handles the positive button of the no-connection dialog.
 */
final class NoConnectionDialogCallback extends MaterialDialog.ButtonCallback {

  final WallpaperFullActivity activity;

  NoConnectionDialogCallback(WallpaperFullActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onPositive(MaterialDialog dialog) {
    // Logs the event before finishing, since the activity goes away right after.
    AnalyticsTrackers.getInstance2().getTracker(TrackerTarget.APP)
        .a(new com.google.android.gms.analytics.p("Event", "open").a("No Connection").a());
    dialog.dismiss();
    activity.finish();
  }
}
