/*
 * Button callbacks for the license dialog of a LicenseActivity. Method a either posts
 * onLicenseAccepted to the UI thread or opens the app's market page and finishes, depending on
 * finishOnAgree. Method b finishes the activity.
 */
package com.brinelix.theme;

import android.content.Intent;
import android.net.Uri;

import com.afollestad.materialdialogs.MaterialDialog;

final class LicenseDialogCallback extends com.afollestad.materialdialogs.m {

  final LicenseActivity activity;
  final boolean finishOnAgree;

  LicenseDialogCallback(LicenseActivity activity, boolean finishOnAgree) {
    super();
    this.activity = activity;
    this.finishOnAgree = finishOnAgree;
  }

  @Override
  public final void a(MaterialDialog dialog) {
    // LicenseRunnable calls onLicenseAccepted on the activity through this callback's activity
    // field.
    if (this.finishOnAgree) {
      activity.runOnUiThread(new LicenseRunnable(this));
    } else {
      Intent googleMarketIntent = new Intent("android.intent.action.VIEW",
          Uri.parse(new StringBuilder().append("http://market.android.com/details?id=")
          .append(activity.getPackageName()).toString()));
      activity.startActivity(googleMarketIntent);
      activity.finish();
    }

  }

  @Override
  public final void b(MaterialDialog dialog) {
    activity.finish();
  }
}
