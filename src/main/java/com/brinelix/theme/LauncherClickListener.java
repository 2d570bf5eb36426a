/*
 * Handles a click on a launcher entry in ApplyActivity. An installed launcher gets the theme
 * applied directly. The CM12 launcher, when not installed, gets an informational dialog. Any other
 * launcher logs a download event and opens its store page.
 */
package com.brinelix.theme;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brinelix.dewfreetheme.R;
import com.brinelix.theme.util.LauncherThemer;

final class LauncherClickListener implements View.OnClickListener {

  final ApplyActivity activity;

  LauncherClickListener(ApplyActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // installed and name are read from the activity; the CM12 check compares the display name
    // against the localized launcher_cm12 string.
    if(activity.installed) {
      LauncherThemer.applyThemeToLauncher(activity, activity.name);
    } else if(activity.name.equals(activity.getString(R.string.launcher_cm12))) {
      (new MaterialDialog.Builder(activity)).title(activity.getString(R.string.launcher_na))
          .content(R.string.launcher_na_cm12).theme(activity.getDialogTheme())
          .negativeText(R.string.okay).callback(new LauncherDialogCallback(this)).build().show();
    } else {
      // The analytics event uses category Download, action launcher, and the launcher name as
      // label.
      AnalyticsTrackers.getInstance().getTracker(TrackerTarget.APP)
          .send(new com.google.android.gms.analytics.HitBuilders.EventBuilder("Download", "launcher").setLabel(activity.name).build());
      Intent intent = (new Intent("android.intent.action.VIEW")).setData(
          Uri.parse(new StringBuilder().append("https://play.google.com/store/apps/details?id=")
              .append(activity.packageName).toString()));
      activity.startActivity(intent);
    }

  }
}
