/*
 * Runnable posted by LicenseDialogCallback that calls onLicenseAccepted on its LicenseActivity.
 */
package com.brinelix.theme;

final class LicenseRunnable implements Runnable {

  final LicenseDialogCallback listener;

  LicenseRunnable(LicenseDialogCallback listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    listener.activity.onLicenseAccepted();
  }
}
