/*
 * Positive-button handler for the no-connection dialog. It sends an analytics event with category
 * Event, action open and label No Connection, then dismisses the dialog and finishes the
 * WallpaperFullActivity.
 */
package com.brinelix.theme;

import com.afollestad.materialdialogs.MaterialDialog;

final class NoConnectionDialogCallback extends MaterialDialog.ButtonCallback {

  final WallpaperFullActivity activity;

  NoConnectionDialogCallback(WallpaperFullActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onPositive(MaterialDialog dialog) {
    AnalyticsTrackers.getInstance().getTracker(TrackerTarget.APP)
        .send(new com.google.android.gms.analytics.HitBuilders.EventBuilder("Event", "open").setLabel("No Connection").build());
    dialog.dismiss();
    activity.finish();
  }
}
